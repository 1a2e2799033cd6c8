/*
 * Binds a list of CategoryItem objects to list rows, one row per item, each showing the category
 * name in the bundled Noto Sans font and a picture that Picasso fetches from the server's category
 * upload folder. Recycled rows keep their CategoryViewHolder in the view tag, and the holder's two
 * views are looked up again on every bind before the item's data is written into them.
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
import com.tortaza.bond.videos.model.CategoryItem;
import com.tortaza.bond.videos.imageloader.ImageLoader;

import java.util.List;

public class CategoryListAdapter extends ArrayAdapter<CategoryItem> {

    /**
     * Holds the last item bound by getView and is overwritten on each call.
     */
    CategoryItem currentItem;
    private Activity activity;
    private List<CategoryItem> items;
    private int layoutRes;
    public ImageLoader imageLoader;

    /**
     * The same list object is held by the ArrayAdapter superclass and in items, so getView indexes
     * the list the superclass counts.
     */
    public CategoryListAdapter(Activity activity, int layoutRes, List<CategoryItem> items) {
        super(activity, layoutRes, items);
        imageLoader = new ImageLoader(activity);
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        CategoryViewHolder holder = null;

        // A null convertView means there is no row to recycle, so one is inflated from layoutRes
        // with no parent and given a fresh holder in its tag. A recycled row must carry a holder
        // set here, or the cast in the else branch fails.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutRes, null);

            holder = new CategoryViewHolder();
            row.setTag(holder);
        } else {
            holder = (CategoryViewHolder) row.getTag();
        }

        // position + 1 <= size is the same as position < size. For a position past the end, such
        // as position 3 with three items, the row is returned showing whatever it held before.
        if (items != null && position + 1 <= items.size()) {
            currentItem = items.get(position);

            holder.titleView = row.findViewById(R.id.category_title);
            holder.thumbnail = row.findViewById(R.id.category_image);

            Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSans-Regular.ttf");
            holder.titleView.setTypeface(type);

            holder.titleView.setText(currentItem.getCategoryName());
            // Image path is the server URL, then upload/category/, then the image name;
            // e.g. "pop.png" gives prefix + "upload/category/pop.png".
            Picasso.with(getContext())
                    .load(PlaceholderStrings.serverUrl + "upload/category/" + currentItem.getCategoryImage())
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holder.thumbnail);
        }
        return row;
    }

    public class CategoryViewHolder {
        public TextView titleView;
        public ImageView thumbnail;
    }
}
