/*
 * Adapts a list of VideoItem objects for a list view without recycling rows: getView inflates a
 * fresh row of a fixed layout on every call and ignores the view handed in. Thumbnails go through
 * this adapter's own ImageLoader. The loader shows a placeholder and then fills the view from its
 * memory cache, its file cache or the network.
 */
package com.tortaza.bond.videos.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortaza.bond.videos.PlaceholderStrings;
import com.tortaza.bond.videos.R;
import com.tortaza.bond.videos.model.VideoItem;
import com.tortaza.bond.videos.imageloader.ImageLoader;

import java.util.List;

public class VideoListAdapter2 extends BaseAdapter {
	Activity activity;
	private List<VideoItem> items;
	LayoutInflater inflater;
	public ImageLoader imageLoader;

	/**
	 * items must be non-null because getCount reads its size directly. The inflater is fetched
	 * once here and reused by each getView.
	 */
	public VideoListAdapter2(List<VideoItem> items, Activity activity, int layoutRes) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an item's id changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		// Since each call makes a new row, the holder only groups that row's views locally and is
		// never stored in a tag.
		VideoViewHolder holder = new VideoViewHolder();
		View row = inflater.inflate(R.layout.lsv_item_model_list_video, null);

		holder.pictureView = row.findViewById(R.id.picture);
		holder.titleView = row.findViewById(R.id.text);
		holder.secondView = row.findViewById(R.id.second);
		holder.categoryView = row.findViewById(R.id.text_category);

		Typeface type = Typeface.createFromAsset(activity.getAssets(),"fonts/NotoSans-Regular.ttf");
		holder.titleView.setTypeface(type);
		holder.secondView.setTypeface(type);
		holder.categoryView.setTypeface(type);

		// This marker id means the thumbnail is served from the app's own upload folder instead of YouTube
		if (items.get(position).getVideoId().equals("000q1w2")) {
			// URL is the server URL + "upload/thumbs/" + the thumbnail name.
			imageLoader.displayImage(PlaceholderStrings.serverUrl + "upload/thumbs/" + items.get(position).getVideoThumbnail(), holder.pictureView);
		} else {
			imageLoader.displayImage("http://img.youtube.com/vi/" + items.get(position).getVideoId() + "/default.jpg", holder.pictureView);
		}
		// items.get(position) relies on position < getCount(), which the list view keeps.
		holder.titleView.setText(items.get(position).getVideoTitle());
		holder.secondView.setText(items.get(position).getSubtitle());
		holder.categoryView.setText(items.get(position).getCategoryName());
		return row;
	}

	class VideoViewHolder {
		public ImageView pictureView;
		public TextView titleView;
		public TextView secondView;
		public TextView categoryView;
	}
}
