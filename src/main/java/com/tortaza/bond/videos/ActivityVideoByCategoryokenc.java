/*
 * Shows the videos of one category in a list, fetched as JSON from the server using the category
 * id held in AppState, and surrounds the screen with Facebook and AdMob banner and interstitial
 * ads. onCreate sets up the ads, toolbar and views, then starts the first fetch. A swipe refresh
 * starts a second kind of fetch task, and both tasks parse the response into videos, rebuild the
 * parallel search arrays and rebind the adapter. The search listener filters those arrays by title
 * into videos, and tapping a row opens the detail screen for the video at that position. The
 * videos list, the search arrays and currentVideo are shared by these listeners and tasks, which
 * all run on the main thread except the network fetch itself.
 */
package com.tortaza.bond.videos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.g;
import com.facebook.ads.i;
import com.facebook.ads.k;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;
import com.tortaza.bond.videos.adapter.VideoListAdapter;
import com.tortaza.bond.videos.util.AppState;
import com.tortaza.bond.videos.util.HttpUtil;
import com.tortaza.bond.videos.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityVideoByCategoryokenc extends AppCompatActivity {

    /**
     * Backing list for the adapter. It holds every parsed video after a load, or only the matches
     * after a search. Both fetch tasks append to it, and onQueryTextChange clears and refills it.
     */
    List<Video> videos;
    ListView listView;
    VideoListAdapter adapter;
    ProgressBar progressBar;
    HttpUtil httpUtil;
    private Video currentVideo;
    /**
     * Per-field lists used to build the arrays below; entry i of every list comes from the same
     * video.
     */
    ArrayList<String> videoIdList;
    ArrayList<String> categoryNameList;
    ArrayList<String> categoryIdList;
    ArrayList<String> idList;
    ArrayList<String> titleList;
    ArrayList<String> urlList;
    ArrayList<String> durationList;
    ArrayList<String> descriptionList;
    ArrayList<String> thumbnailList;
    /**
     * Snapshot of the last loaded list, with one array per field, all indexed alike: titles[i],
     * ids[i] and the rest describe one video. Search reads these instead of videos, so narrowing a
     * query and then widening it again still sees every loaded video.
     */
    String[] videoIds;
    String[] categoryNames;
    String[] categoryIds;
    String[] ids;
    String[] titles;
    String[] urls;
    String[] durations;
    String[] descriptions;
    String[] thumbnails;
    /**
     * Passed unchanged to each new VideoListAdapter.
     */
    private int listPosition;
    final Context context = this;
    private h adMobInterstitial;
    private i fbInterstitial;
    private com.google.android.gms.ads.e adMobBanner;
    private g fbBanner;
    LinearLayout admobContainer;
    SwipeRefreshLayout swipeRefreshLayout = null;

    /**
     * Length of the latest query text, set by onQueryTextChange.
     */
    int searchLength = 0;

    /**
     * Called from the listener that onBackPressed installs, just before the activity finishes.
     */
    private void showAdMobInterstitial() {
        if (adMobInterstitial.a()) {
            adMobInterstitial.b();
        }
    }

    /**
     * Empties the search lists and arrays; each parsed load rebuilds them from the list it shows.
     */
    void resetSearchArrays() {
        videoIdList = new ArrayList<>();
        categoryNameList = new ArrayList<>();
        categoryIdList = new ArrayList<>();
        idList = new ArrayList<>();
        titleList = new ArrayList<>();
        urlList = new ArrayList<>();
        durationList = new ArrayList<>();
        descriptionList = new ArrayList<>();
        thumbnailList = new ArrayList<>();
        // Zero-length arrays are handed to toArray, which then allocates a new array of the list's
        // size; the rebuild loop in parseVideos relies on this.
        videoIds = new String[videoIdList.size()];
        categoryNames = new String[categoryNameList.size()];
        ids = new String[idList.size()];
        categoryIds = new String[categoryIdList.size()];
        urls = new String[urlList.size()];
        titles = new String[titleList.size()];
        durations = new String[durationList.size()];
        descriptions = new String[descriptionList.size()];
        thumbnails = new String[thumbnailList.size()];
    }

    /**
     * Builds a fresh adapter over the videos list instead of notifying the old one, so every load
     * and every search keystroke replaces the adapter.
     */
    public void bindVideoAdapter() {
        adapter = new VideoListAdapter(this, R.layout.lsv_item_model_list_video, videos, listPosition);
        listView.setAdapter(adapter);
    }

    /**
     * Chooses one of three exits, checking the AdMob interstitial first and then the Facebook one.
     * Only the last branch finishes directly. The first branch finishes from listener callback c,
     * and the Facebook branch has no finish call of its own; the only finish tied to that ad is in
     * its listener set in onCreate.
     */
    @Override
    public void onBackPressed() {
        if (adMobInterstitial.a()) {
            adMobInterstitial.b();
            adMobInterstitial.a(new com.google.android.gms.ads.a_2() {
                @Override
                public void c() {
                    super.c();
                    showAdMobInterstitial();
                    finish();
                }
            });
        } else if (fbInterstitial.c()) {
            fbInterstitial.d();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_by_category);

        // The Facebook banner is added and requested first. The AdMob banner below is requested at
        // once as well, and is requested again from the Facebook error callback.
        fbBanner = new g(this,
                AdIds.facebookBannerPlacementId, com.facebook.ads.f.c);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbBanner);
        fbBanner.a();

        admobContainer = findViewById(R.id.admobbanner_container);
        adMobBanner = new com.google.android.gms.ads.e(this);
        adMobBanner.setAdSize(d_2.a);
        adMobBanner.setAdUnitId(AdIds.admobBannerUnitId);
        admobContainer.addView(adMobBanner);
        // The same adRequest object is reused for the retry in the Facebook error callback. It has
        // to be final so the anonymous listener can capture it.
        final com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a().a();
        adMobBanner.a(adRequest);
        adMobBanner.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                admobContainer.setVisibility(View.GONE);
            }
        });
        fbBanner.setAdListener(new com.facebook.ads.d() {
            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c error) {
                // Falls back to the AdMob banner when the Facebook banner fails
                adMobBanner.a(adRequest);
            }

            @Override
            public void a(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
            }
        });

        fbInterstitial = new i(this,
                AdIds.facebookInterstitialPlacementId);
        adMobInterstitial = new h(this);
        adMobInterstitial.a(AdIds.admobInterstitialUnitId);
        // Shared by the first interstitial request below and the retry in the Facebook
        // interstitial error callback.
        final com.google.android.gms.ads.c_2 fallbackAdRequest = new com.google.android.gms.ads.c_2.a().a();
        adMobInterstitial.a(fallbackAdRequest);
        adMobInterstitial.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void b() {
            }

            @Override
            public void a(int errorCode) {
            }

        });
        fbInterstitial.a(new k() {

            @Override
            public void a(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c error) {
                // Ad error callback
                Log.d("FacebookFailed", "onError: ");
                // On a Facebook interstitial error, the AdMob interstitial, which onBackPressed
                // checks first, is requested again with the same request.
                adMobInterstitial.a(fallbackAdRequest);

            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {
                // This is the only finish() tied to the Facebook interstitial; the matching branch
                // in onBackPressed does not finish by itself.
                finish();
            }

        });
        // Requested after its listener is attached, so the error fallback above is registered
        // first.
        fbInterstitial.a();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        progressBar = findViewById(R.id.progressBar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);
        // The title and the request URL below both come from AppState, which must hold the chosen
        // category when this activity starts.
        ActivityVideoByCategoryokenc.this.setTitle(AppState.categoryName);
        listView = findViewById(R.id.lsv_cat_item);
        videos = new ArrayList<>();
        // Runs before any fetch so the search arrays are empty rather than null. A query typed
        // before the first load then loops zero times instead of failing.
        resetSearchArrays();
        httpUtil = new HttpUtil(getApplicationContext());

        if (HttpUtil.isNetworkAvailable(this)) {
            // The first load uses the task with a non-cancelable progress dialog, while a swipe
            // refresh uses VideoFetchTask with the inline progress bar. For example, category id 5
            // produces serverUrl followed by api.php?cat_id=5.
            new VideoFetchWithDialogTask().execute(PlaceholderStrings.serverUrl + "api.php?cat_id=" + AppState.categoryId);
        } else {
            // When offline, nothing is fetched and no adapter is bound; a later swipe refresh can
            // still load the list.
            Toast.makeText(getApplicationContext(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
        }

        swipeRefreshLayout.setOnRefreshListener(new VideoRefreshListener());
        listView.setOnScrollListener(new VideoScrollListener());

        listView.setOnItemClickListener(new VideoItemClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search, menu);

        // The action view is read from the search menu item, and searchMenuItem is that same item,
        // kept so it can be collapsed.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean queryTextFocused) {
                // Losing focus collapses the search and clears its text. The empty query reaches
                // onQueryTextChange, which refills videos with every loaded video.
                if (!queryTextFocused) {
                    searchMenuItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchQueryListener());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Each ad object is null-checked before it is released, and the activity's own teardown
        // runs last.
        if (fbInterstitial != null) {
            fbInterstitial.b();
        }
        if (fbBanner != null) {
            fbBanner.b();
        }
        if (adMobBanner != null) {
            adMobBanner.c();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it gets the same interstitial
        // handling as the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        // The AdMob banner follows the activity lifecycle here and in onResume; the Facebook
        // banner is only handled in onDestroy.
        if (adMobBanner != null) {
            adMobBanner.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adMobBanner != null) {
            adMobBanner.a();
        }
    }

    class VideoScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // Swipe-to-refresh is enabled only when the list is scrolled fully to the top. It
            // stays enabled while the list has no children, so an empty list can be reloaded.
            boolean enable = true;
            if (listView != null && listView.getChildCount() > 0) {
                // check if the first item of the list is visible
                boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                // check if the top of the first item is visible
                boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
                // enabling or disabling the refresh layout
                enable = firstItemVisible && topOfFirstItemVisible;
            }
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // The fetch waits 3000 ms on a Handler created on the main thread, and the spinner
            // keeps showing until RefreshRunnable stops it.
            new Handler().postDelayed(new RefreshRunnable(), 3000);
        }

        class RefreshRunnable implements Runnable {
            @Override
            public void run() {
                // The spinner stops before the fetch starts, because VideoFetchTask shows its own
                // progress bar from onPreExecute.
                swipeRefreshLayout.setRefreshing(false);
                // Clears the shown list before the fetch, because parsing appends to videos
                // instead of replacing it. There is no adapter yet when the first load was offline.
                if (adapter != null) {
                    adapter.clear();
                }
                new VideoFetchTask().execute(PlaceholderStrings.serverUrl + "api.php?cat_id=" + AppState.categoryId);
            }
        }
    }

    class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning true marks the submit as handled, so SearchView takes no default action;
            // filtering has already happened as the text changed.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Filters the snapshot arrays, not videos, into a refilled videos list and rebinds,
            // ignoring case. For example, with the titles Bond Theme and Car Chase, the query th
            // matches only Bond Theme. An empty query matches every title and restores the full
            // list.
            String newTexts = newText.toLowerCase();
            searchLength = newText.length();
            videos.clear();
            for (int i = 0; i < titles.length; i++) {
                // A title shorter than the query cannot contain it, so it is skipped before the
                // contains check. For example, the query abc skips the title ab.
                if (searchLength <= titles[i].length()) {
                    if (titles[i].toLowerCase().contains(newTexts.toLowerCase())) {
                        // The Video is rebuilt field by field from the arrays at index i, so all
                        // nine arrays must be as long as titles.
                        Video video = new Video();
                        video.setId(ids[i]);
                        video.setCatId(categoryIds[i]);
                        video.setCategoryName(categoryNames[i]);
                        video.setVideoDescription(descriptions[i]);
                        video.setVideoDuration(durations[i]);
                        video.setVideoId(videoIds[i]);
                        video.setVideoTitle(titles[i]);
                        video.setVideoUrl(urls[i]);
                        video.setVideoThumbnail(thumbnails[i]);
                        videos.add(video);
                    }
                }
            }
            bindVideoAdapter();
            // Returning false lets SearchView carry out its default action for the change, such as
            // showing suggestions.
            return false;
        }
    }

    class VideoItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes videos as it is currently shown, so after a search it picks from
            // the filtered list.
            currentVideo = videos.get(position);
            // The id string must parse as an int, or NumberFormatException is thrown here. The
            // parsed value goes into the POSITION extra, and the raw string is also stored in
            // AppState.videoId before the detail activity starts.
            int videoId = Integer.parseInt(currentVideo.getId());
            Intent videoIntent = new Intent(getApplicationContext(), ActivityVideoDetailokenb.class);
            videoIntent.putExtra("POSITION", videoId);
            AppState.videoId = currentVideo.getId();
            startActivity(videoIntent);
        }
    }

    /**
     * Used by the swipe refresh. It fetches in the background, then on the main thread parses into
     * videos and rebuilds the search arrays, showing the inline progress bar while it loads.
     */
    private class VideoFetchTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return fetchUrl(params);
        }

        protected String fetchUrl(String... params) {
            String url = params[0];
            return HttpUtil.fetch(url);
        }

        @Override
        protected void onPostExecute(String jsonVideoData) {
            parseVideos(jsonVideoData);
        }

        protected void parseVideos(String jsonData) {
            // parseVideos runs from onPostExecute on the main thread, so it may touch views and
            // the shared lists.
            super.onPostExecute(jsonData);
            progressBar.setVisibility(View.GONE);
            // A null or empty response is treated as a network failure: it only shows a toast and
            // leaves videos unchanged.
            if (jsonData != null && jsonData.length() != 0) {

                // Parsing appends to videos. A JSONException, such as a missing YourVideosChannel
                // array or field, stops the loop, but the videos added before it are kept and
                // still shown.
                try {
                    JSONObject json = new JSONObject(jsonData);
                    JSONArray array = json.getJSONArray("YourVideosChannel");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Video video = new Video();
                        video.setId(jsonObject.getString("id"));
                        video.setCatId(jsonObject.getString("cat_id"));
                        video.setCategoryName(jsonObject.getString("category_name"));
                        video.setVideoUrl(jsonObject.getString("video_url"));
                        video.setVideoId(jsonObject.getString("video_id"));
                        video.setVideoTitle(jsonObject.getString("video_title"));
                        video.setVideoDuration(jsonObject.getString("video_duration"));
                        video.setVideoDescription(jsonObject.getString("video_description"));
                        video.setVideoThumbnail(jsonObject.getString("video_thumbnail"));
                        videos.add(video);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Rebuilds the search snapshot from all of videos. Each toArray call gets the
                // previous array, which is one shorter than the list, so a new array comes back
                // every time; after three videos each array has length 3.
                resetSearchArrays();
                for (int i = 0; i < videos.size(); i++) {
                    currentVideo = videos.get(i);
                    videoIdList.add(currentVideo.getVideoId());
                    videoIds = videoIdList.toArray(videoIds);
                    categoryNameList.add(currentVideo.getCategoryName());
                    categoryNames = categoryNameList.toArray(categoryNames);
                    idList.add(String.valueOf(currentVideo.getId()));
                    ids = idList.toArray(ids);
                    categoryIdList.add(String.valueOf(currentVideo.getCatId()));
                    categoryIds = categoryIdList.toArray(categoryIds);
                    urlList.add(String.valueOf(currentVideo.getVideoUrl()));
                    urls = urlList.toArray(urls);
                    titleList.add(String.valueOf(currentVideo.getVideoTitle()));
                    titles = titleList.toArray(titles);
                    durationList.add(String.valueOf(currentVideo.getVideoDuration()));
                    durations = durationList.toArray(durations);
                    descriptionList.add(currentVideo.getVideoDescription());
                    descriptions = descriptionList.toArray(descriptions);
                    thumbnailList.add(currentVideo.getVideoThumbnail());
                    thumbnails = thumbnailList.toArray(thumbnails);
                }
                // Binding happens even when parsing failed part way, so whatever reached videos is
                // shown.
                bindVideoAdapter();
            } else {
                Toast.makeText(getApplicationContext(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Made visible here and hidden at the start of parseVideos, before the response is
            // checked, so it also hides on failure.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for the first load in onCreate. It parses exactly like VideoFetchTask but shows a
     * blocking ProgressDialog instead of the progress bar.
     */
    private class VideoFetchWithDialogTask extends AsyncTask<String, Integer, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            return fetchUrl(params);
        }

        protected String fetchUrl(String... params) {
            String url = params[0];
            return HttpUtil.fetch(url);
        }

        @Override
        protected void onPostExecute(String jsonVideoData) {
            parseVideos(jsonVideoData);
        }

        protected void parseVideos(String jsonData) {
            super.onPostExecute(jsonData);
            // The dialog is dismissed before the response is checked, so a failed fetch still
            // frees the screen.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (jsonData != null && jsonData.length() != 0) {
                try {
                    JSONObject json = new JSONObject(jsonData);
                    JSONArray array = json.getJSONArray("YourVideosChannel");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Video video = new Video();
                        video.setId(jsonObject.getString("id"));
                        video.setCatId(jsonObject.getString("cat_id"));
                        video.setCategoryName(jsonObject.getString("category_name"));
                        video.setVideoUrl(jsonObject.getString("video_url"));
                        video.setVideoId(jsonObject.getString("video_id"));
                        video.setVideoTitle(jsonObject.getString("video_title"));
                        video.setVideoDuration(jsonObject.getString("video_duration"));
                        video.setVideoDescription(jsonObject.getString("video_description"));
                        video.setVideoThumbnail(jsonObject.getString("video_thumbnail"));
                        videos.add(video);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Same snapshot rebuild as in VideoFetchTask, with one new array allocated per
                // video for each field.
                resetSearchArrays();
                for (int i = 0; i < videos.size(); i++) {
                    currentVideo = videos.get(i);
                    videoIdList.add(currentVideo.getVideoId());
                    videoIds = videoIdList.toArray(videoIds);
                    categoryNameList.add(currentVideo.getCategoryName());
                    categoryNames = categoryNameList.toArray(categoryNames);
                    idList.add(String.valueOf(currentVideo.getId()));
                    ids = idList.toArray(ids);
                    categoryIdList.add(String.valueOf(currentVideo.getCatId()));
                    categoryIds = categoryIdList.toArray(categoryIds);
                    urlList.add(String.valueOf(currentVideo.getVideoUrl()));
                    urls = urlList.toArray(urls);
                    titleList.add(String.valueOf(currentVideo.getVideoTitle()));
                    titles = titleList.toArray(titles);
                    durationList.add(String.valueOf(currentVideo.getVideoDuration()));
                    durations = durationList.toArray(durations);
                    descriptionList.add(currentVideo.getVideoDescription());
                    descriptions = descriptionList.toArray(descriptions);
                    thumbnailList.add(currentVideo.getVideoThumbnail());
                    thumbnails = thumbnailList.toArray(thumbnails);
                }
                bindVideoAdapter();
            } else {
                Toast.makeText(getApplicationContext(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ActivityVideoByCategoryokenc.this);
            progressDialog.setMessage("Loading...");
            // Not cancelable, so the back key cannot dismiss it; only parseVideos closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
