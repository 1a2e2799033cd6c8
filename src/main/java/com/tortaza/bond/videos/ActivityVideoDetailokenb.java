/*
 * Loads one video's details and shows them. onCreate reads the id extra and starts VideoLoadTask
 * when the network is up. The task fetches the API reply off the UI thread, parses the first entry
 * into the shared video field, and then calls showVideo. showVideo fills the views and wires the
 * watch and favourite buttons. The favourite button stays hidden until that point, because its
 * handler and showFavoriteState both read video, which is null before a reply is parsed.
 */
package com.tortaza.bond.videos;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.tortaza.bond.videos.favorite.FavoriteStore;
import com.tortaza.bond.videos.model.Video;
import com.tortaza.bond.videos.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail of the video whose id comes in the "POSITION" extra: loaded from the API, it can be
 * watched and saved as a favourite or removed.
 */
public class ActivityVideoDetailokenb extends AppCompatActivity {

    /**
     * Null until onPostExecute parses a reply; showVideo, showFavoriteState and both click
     * handlers dereference it.
     */
    Video video;
    FavoriteStore favoriteStore;
    Button favoriteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        favoriteStore = new FavoriteStore(this);
        favoriteButton = findViewById(R.id.detail_favorite);
        // Hidden so it can't be tapped while video is still null; showVideo makes it visible
        // again.
        favoriteButton.setVisibility(View.GONE);

        // A missing extra gives 0. For example, id 42 builds serverUrl + "api.php?id=42".
        int id = getIntent().getIntExtra("POSITION", 0);
        if (HttpUtil.isNetworkAvailable(this)) {
            new VideoLoadTask().execute(PlaceholderStrings.serverUrl + "api.php?id=" + id);
        } else {
            // No task runs here, so the layout stays empty and the favourite button stays hidden.
            Toast.makeText(getApplicationContext(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
        }
    }

    void showVideo() {
        ImageView thumbnail = findViewById(R.id.detail_thumbnail);
        // The same rule as the list rows: this marker id means the app's own upload folder.
        String thumbnailUrl = video.getVideoId().equals("000q1w2")
                ? PlaceholderStrings.serverUrl + "upload/thumbs/" + video.getVideoThumbnail()
                : "http://img.youtube.com/vi/" + video.getVideoId() + "/default.jpg";
        Picasso.with(this).load(thumbnailUrl).placeholder(R.drawable.ic_thumbnail).into(thumbnail);
        ((TextView) findViewById(R.id.detail_title)).setText(video.getVideoTitle());
        ((TextView) findViewById(R.id.detail_category)).setText(video.getCategoryName());
        ((TextView) findViewById(R.id.detail_duration)).setText(video.getVideoDuration());
        ((TextView) findViewById(R.id.detail_description)).setText(video.getVideoDescription());

        findViewById(R.id.detail_watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands video_url to whatever app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideoUrl())));
            }
        });
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on the stored state for this id, then relabels the button to match.
                if (favoriteStore.isFavorite(video.getId())) {
                    favoriteStore.removeFavorite(video.getId());
                } else {
                    favoriteStore.addFavorite(video);
                }
                showFavoriteState();
            }
        });
        showFavoriteState();
        favoriteButton.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the store on every call, so after a toggle the label shows the new state.
     */
    void showFavoriteState() {
        favoriteButton.setText(favoriteStore.isFavorite(video.getId())
                ? "Remove from favorites" : "Add to favorites");
    }

    /**
     * doInBackground runs off the UI thread, while onPostExecute runs on it, which is why the
     * views can be updated there.
     */
    private class VideoLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return HttpUtil.fetch(params[0]);
        }

        @Override
        protected void onPostExecute(String jsonData) {
            // No answer, an empty one or one with no video gives the network toast.
            if (jsonData != null && jsonData.length() != 0) {
                try {
                    JSONArray array = new JSONObject(jsonData).getJSONArray("YourVideosChannel");
                    JSONObject jsonObject = array.getJSONObject(0);
                    // video is assigned before the keys are read. If a later getString throws,
                    // video stays partly filled, showVideo is skipped and the button stays hidden.
                    video = new Video();
                    video.setId(jsonObject.getString("id"));
                    video.setCatId(jsonObject.getString("cat_id"));
                    video.setCategoryName(jsonObject.getString("category_name"));
                    video.setVideoUrl(jsonObject.getString("video_url"));
                    video.setVideoId(jsonObject.getString("video_id"));
                    video.setVideoTitle(jsonObject.getString("video_title"));
                    video.setVideoDuration(jsonObject.getString("video_duration"));
                    video.setVideoDescription(jsonObject.getString("video_description"));
                    video.setVideoThumbnail(jsonObject.getString("video_thumbnail"));
                    showVideo();
                    // Returning here skips the failure toast below, which every other path
                    // reaches.
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(getApplicationContext(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
        }
    }
}
