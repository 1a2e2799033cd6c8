/*
 * Binds Video objects to list rows that show a thumbnail, title, subtitle and category name, with
 * the texts set in the bundled Noto Sans font. Picasso fetches the thumbnail, either from the
 * server's thumbs folder when the item has the marker video id or from YouTube's still-image
 * address built from that id. Rows passed back as convertView are reused together with the
 * RelatedViewHolder stored in their tag, and the holder's views are found again on each call.
 */
package com.tortaza.bond.videos.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tortaza.bond.videos.PlaceholderStrings;
import com.tortaza.bond.videos.R;
import com.tortaza.bond.videos.model.Video;
import com.tortaza.bond.videos.imageloader.ImageLoader;

import java.util.List;

public class VideoListAdapter extends ArrayAdapter<Video> {

    /**
     * The video most recently bound. Each getView call overwrites it.
     */
    Video currentItem;
    private Activity activity;
    private List<Video> items;
    private int layoutRes;
    public ImageLoader imageLoader;

    /**
     * items is the same list handed to the ArrayAdapter superclass, so the superclass's count and
     * this adapter's indexing agree.
     */
    public VideoListAdapter(Activity activity, int layoutRes, List<Video> items, int placeHolderRes) {
        super(activity, layoutRes, items);
        imageLoader = new ImageLoader(activity);
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RelatedViewHolder holder = null;

        // A new row is inflated only when none is offered for reuse. It gets a holder in its tag,
        // which the else branch later casts back.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutRes, null);

            holder = new RelatedViewHolder();
            row.setTag(holder);
        } else {
            holder = (RelatedViewHolder) row.getTag();
        }

        // The check is position < size written another way. Past the end, the row comes back
        // without new content.
        if (items != null && position + 1 <= items.size()) {
            currentItem = items.get(position);

            holder.pictureView = row.findViewById(R.id.picture);
            holder.titleView = row.findViewById(R.id.text);
            holder.secondView = row.findViewById(R.id.second);
            holder.categoryView = row.findViewById(R.id.text_category);

            Typeface type = Typeface.createFromAsset(activity.getAssets(),"fonts/NotoSans-Regular.ttf");
            holder.titleView.setTypeface(type);
            holder.secondView.setTypeface(type);
            holder.categoryView.setTypeface(type);

            // This marker id means the thumbnail is served from the app's own upload folder instead of YouTube
            if (currentItem.getVideoId().equals("000q1w2")) {
                // URL is the server URL + "upload/thumbs/" + the thumbnail name; the video
                // id must be non-null for the check above.
                Picasso.with(getContext())
                        .load(PlaceholderStrings.serverUrl + "upload/thumbs/" + currentItem.getVideoThumbnail())
                        .placeholder(R.drawable.ic_thumbnail)
                        .into(holder.pictureView);
            } else {
                Picasso.with(getContext()).load("http://img.youtube.com/vi/" + currentItem.getVideoId() + "/default.jpg")
                        .placeholder(R.drawable.ic_thumbnail)
                        .into(holder.pictureView);
            }
            // Null texts from the getters leave the matching TextView blank.
            holder.titleView.setText(currentItem.getVideoTitle());
            holder.secondView.setText(currentItem.getSubtitle());
            holder.categoryView.setText(currentItem.getCategoryName());
        }
        return row;
    }

    public class RelatedViewHolder {
        public ImageView pictureView;
        public TextView titleView;
        public TextView secondView;
        public TextView categoryView;
    }
}
