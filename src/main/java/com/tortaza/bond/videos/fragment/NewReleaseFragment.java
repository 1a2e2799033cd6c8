/*
 * Shows a list of videos fetched as JSON from the server's latest endpoint, with two ad views
 * above it, pull-to-refresh, and a title search in the options menu. onCreateView builds the views
 * and, when the network is up, starts LoadTask; a swipe later runs RefreshTask after a delay. Both
 * tasks fetch on a worker thread, parse each entry of the YourVideosChannel array into a Video
 * appended to the shared videos list, copy its fields into parallel string arrays, and rebind the
 * list through refreshAdapter. The search listener rebuilds videos from those arrays, and a click
 * opens the detail activity for the video at that position.
 */
package com.tortaza.bond.videos.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.g;
import com.google.android.gms.ads.c_2;
import com.tortaza.bond.videos.ActivityVideoDetailokenb;
import com.tortaza.bond.videos.AdIds;
import com.tortaza.bond.videos.R;
import com.tortaza.bond.videos.PlaceholderStrings;
import com.tortaza.bond.videos.adapter.VideoListAdapter;
import com.tortaza.bond.videos.model.Video;
import com.tortaza.bond.videos.util.AppState;
import com.tortaza.bond.videos.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewReleaseFragment extends Fragment {

    /**
     * Passed to every VideoListAdapter that refreshAdapter builds.
     */
    private int displayMode;
    private com.google.android.gms.ads.e
            admobView;
    VideoListAdapter videoAdapter;
    LinearLayout admobContainer;
    SwipeRefreshLayout swipeRefresh = null;
    /**
     * Shared by the whole fragment: the parsers append to it, the search listener clears and
     * refills it, each adapter is built on it, and clicks index it by list position.
     */
    List<Video> videos;
    ProgressBar progressBar;
    ListView listView;
    /**
     * Scratch reference reused by both parse loops and by the click listener; it holds no state
     * between calls.
     */
    private Video currentVideo;
    HttpUtil networkUtil;
    /**
     * Parallel lists: index i in every list belongs to the same video. They are recreated by
     * resetSearchArrays before each rebuild.
     */
    ArrayList<String> videoIdList, categoryNameList, catIdList, idList, titleList, videoUrlList, durationList,
            descriptionList, thumbnailList;
    /**
     * Array copies of the lists that the search reads by index. They keep the full loaded set
     * while videos holds only the filtered matches.
     */
    String[] videoIds, categoryNames, catIds, ids, titles, videoUrls, durations, descriptions, thumbnails;
    int queryLength = 0;
    private g facebookAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_release, container, false);

        facebookAdView = new g(getActivity(), AdIds.facebookBannerPlacementId, com.facebook.ads.f.c);

        LinearLayout bannerContainer = view.findViewById(R.id.banner_container);
        bannerContainer.addView(facebookAdView);


        facebookAdView.a();

        admobContainer = view.findViewById(R.id.admobbanner_container);


        admobView = new com.google.android.gms.ads.e(getActivity());
        admobView.setAdSize(com.google.android.gms.ads.d_2.a);
        admobView.setAdUnitId(AdIds.admobBannerUnitId);
        admobContainer.addView(admobView);

        // Declared final so the anonymous listener below can capture it, and the same request
        // object is sent again when the Facebook listener reports a failure.
        final c_2 adRequest = new c_2.a().a();
        admobView.a(adRequest);

        // When this listener's a(int) callback runs, the whole AdMob container is set to GONE, so
        // it no longer takes space in the layout.
        admobView.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int i) {
                admobContainer.setVisibility(View.GONE);
            }
        });


        // Reload the AdMob banner when the Facebook banner fails
        facebookAdView.setAdListener(new com.facebook.ads.d() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {

            }

            // The two-argument callback is the only one here with a body; the others are left
            // empty.
            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c adError) {
                admobView.a(adRequest);
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }
        });
        // Without this, the framework never calls onCreateOptionsMenu, and the search item does
        // not appear.
        setHasOptionsMenu(true);

        progressBar = view.findViewById(R.id.progressBar);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // The refresh spinner cycles through these four colours.
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);

        listView = view.findViewById(R.id.lsv_latest);

        // Both videos and the arrays must exist before any task or search runs. A search before
        // the first load reads titles.length, which is 0, so it matches nothing instead of failing
        // on null.
        videos = new ArrayList<>();
        resetSearchArrays();

        networkUtil = new HttpUtil(getActivity());
        // When offline, no task starts and no adapter is created. The user sees a toast, and a
        // later swipe is the only way to load.
        if (HttpUtil.isNetworkAvailable(getActivity())) {
            new LoadTask().execute(PlaceholderStrings.serverUrl + "api.php?latest=50");
        } else {
            Toast.makeText(getActivity(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
        }

        // implement setOnRefreshListener event on SwipeRefreshLayout
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener());
        // Lets pull-to-refresh fire only from the top of the list.
        listView.setOnScrollListener(new ScrollListener());
        listView.setOnItemClickListener(new VideoClickListener());
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search, menu);

        // searchItem and searchView come from the same menu item: the item is collapsed and the
        // view's query is cleared.
        final MenuItem searchItem = menu.findItem(R.id.search);

        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On losing focus, the action view collapses. Clearing a non-empty query also
                // fires onQueryTextChange with an empty string, which matches every title and
                // restores the full list.
                if (!hasFocus) {
                    searchItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchQueryListener());
    }

    /**
     * Empties the search lists and arrays; each parsed load rebuilds them from the list it shows.
     */
    void resetSearchArrays() {
        videoIdList = new ArrayList<>();
        categoryNameList = new ArrayList<>();
        catIdList = new ArrayList<>();
        idList = new ArrayList<>();
        titleList = new ArrayList<>();
        videoUrlList = new ArrayList<>();
        durationList = new ArrayList<>();
        descriptionList = new ArrayList<>();
        thumbnailList = new ArrayList<>();

        // Zero-length arrays give toArray a typed starting point. Each parsed response empties
        // and refills them.
        videoIds = new String[videoIdList.size()];
        categoryNames = new String[categoryNameList.size()];
        ids = new String[idList.size()];
        catIds = new String[catIdList.size()];
        videoUrls = new String[videoUrlList.size()];
        titles = new String[titleList.size()];
        durations = new String[durationList.size()];
        descriptions = new String[descriptionList.size()];
        thumbnails = new String[thumbnailList.size()];
    }

    /**
     * Builds a fresh adapter on the same videos list for each call, so row positions in the
     * ListView match indices into videos, which VideoClickListener relies on.
     */
    public void refreshAdapter() {
        videoAdapter = new VideoListAdapter(getActivity(), R.layout.lsv_item_model_list_video, videos, displayMode);
        listView.setAdapter(videoAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null checks guard against lifecycle calls that reach the fragment before onCreateView
        // has created the ad views.
        if (admobView != null)
            admobView.a();
    }

    @Override
    public void onPause() {
        // The ad view is called before super.onPause, while the fragment is still fully resumed.
        if (admobView != null)
            admobView.b();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both ad views are called before super.onDestroy.
        if (facebookAdView != null)
            facebookAdView.b();
        if (admobView != null)
            admobView.c();

        super.onDestroy();
    }

    /**
     * Filters by title as the user types; submitting does nothing extra.
     */
    class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String newText) {
            // Returning true marks the submit as handled, so SearchView performs no default
            // action.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // The query length is compared against each title's length below.
            queryLength = newText.length();
            videos.clear();

            // Walks the full loaded set in the arrays, not videos, which was just cleared. For
            // example, the query "Bond" matches a title "bond returns" case-insensitively, while
            // an empty query matches every title because contains("") is true.
            for (int j = 0; j < titles.length; j++) {
                if (queryLength <= titles[j].length() && titles[j].toLowerCase().contains(newText.toLowerCase())) {
                    Video video = new Video();
                    video.setId(ids[j]);
                    video.setCatId(catIds[j]);
                    video.setCategoryName(categoryNames[j]);
                    video.setVideoDescription(descriptions[j]);
                    video.setVideoDuration(durations[j]);
                    video.setVideoId(videoIds[j]);
                    video.setVideoTitle(titles[j]);
                    video.setVideoUrl(videoUrls[j]);
                    video.setVideoThumbnail(thumbnails[j]);
                    videos.add(video);
                }
            }

            // The new adapter shows only the matches just added to videos.
            refreshAdapter();

            // Returning false leaves SearchView's own handling of text changes in place.
            return false;
        }
    }

    /**
     * First load: it blocks the screen with a modal dialog until the response is parsed.
     */
    private class LoadTask extends AsyncTask {

        ProgressDialog progressDialog;

        /**
         * Runs on a worker thread; the returned string is handed to onPostExecute.
         */
        @Override
        protected String doInBackground(Object[] params) {

            String url = (String) params[0];

            return fetchContent(url);
        }

        @Override
        protected void onPostExecute(Object o) {
            String data = (String) o;

            parseResult(data);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the dialog stays until parseResult dismisses it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected String fetchContent(String... params) {
            return HttpUtil.fetch(params[0]);
        }

        protected void parseResult(String result) {
            super.onPostExecute(result);

            // The dialog is dismissed before parsing, so it closes on every outcome, including bad
            // JSON.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A null or empty response is treated as a network failure and leads to the toast
            // below.
            if (result != null && result.length() != 0) {
                try {
                    JSONObject parentObject = new JSONObject(result);
                    // Expects an object whose YourVideosChannel array holds one object per video.
                    JSONArray parentArray = parentObject.getJSONArray("YourVideosChannel");

                    for (int i = 0; i < parentArray.length(); i++) {
                        // getString throws JSONException for a missing key. The catch below ends
                        // the loop, and entries parsed before the bad one stay in videos.
                        JSONObject finalObject = parentArray.getJSONObject(i);
                        Video video = new Video();
                        video.setId(finalObject.getString("id"));
                        video.setCatId(finalObject.getString("cat_id"));
                        video.setCategoryName(finalObject.getString("category_name"));
                        video.setVideoUrl(finalObject.getString("video_url"));
                        video.setVideoId(finalObject.getString("video_id"));
                        video.setVideoTitle(finalObject.getString("video_title"));
                        video.setVideoDuration(finalObject.getString("video_duration"));
                        video.setVideoDescription(finalObject.getString("video_description"));
                        video.setVideoThumbnail(finalObject.getString("video_thumbnail"));
                        videos.add(video);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The arrays are rebuilt from everything now in videos, not only from this
                // response, so they always mirror videos index for index.
                resetSearchArrays();
                for (int i = 0; i < videos.size(); i++) {

                    currentVideo = videos.get(i);

                    videoIdList.add(currentVideo.getVideoId());
                    // Each toArray call receives an array one element too short, so it returns a
                    // new array of the list's size. After three videos, for example, every array
                    // has length 3.
                    videoIds = videoIdList.toArray(videoIds);

                    categoryNameList.add(currentVideo.getCategoryName());
                    categoryNames = categoryNameList.toArray(categoryNames);

                    idList.add(String.valueOf(currentVideo.getId()));
                    ids = idList.toArray(ids);

                    catIdList.add(String.valueOf(currentVideo.getCatId()));
                    catIds = catIdList.toArray(catIds);

                    videoUrlList.add(String.valueOf(currentVideo.getVideoUrl()));
                    videoUrls = videoUrlList.toArray(videoUrls);

                    // String.valueOf turns a null title into the text "null", so the search's
                    // titles[j].length() never meets a null element.
                    titleList.add(String.valueOf(currentVideo.getVideoTitle()));
                    titles = titleList.toArray(titles);

                    durationList.add(String.valueOf(currentVideo.getVideoDuration()));
                    durations = durationList.toArray(durations);

                    descriptionList.add(currentVideo.getVideoDescription());
                    descriptions = descriptionList.toArray(descriptions);

                    thumbnailList.add(currentVideo.getVideoThumbnail());
                    thumbnails = thumbnailList.toArray(thumbnails);
                }
                // The list is rebound even after a JSONException, showing whatever was parsed.
                refreshAdapter();

            } else {
                Toast.makeText(getActivity(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same fetch and parse as LoadTask, but it shows the inline progress bar instead of a modal
     * dialog, so the screen stays usable while it runs.
     */
    private class RefreshTask extends AsyncTask {

        @Override
        protected String doInBackground(Object[] params) {

            String url = (String) params[0];

            return fetchContent(url);
        }

        @Override
        protected void onPostExecute(Object o) {
            String data = (String) o;

            parseResult(data);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the bar appears
            // before the fetch starts.
            progressBar.setVisibility(View.VISIBLE);
        }

        protected String fetchContent(String... params) {
            return HttpUtil.fetch(params[0]);
        }

        protected void parseResult(String result) {
            super.onPostExecute(result);

            // The bar is hidden before parsing, so it disappears on every outcome.
            progressBar.setVisibility(View.GONE);

            if (result != null && result.length() != 0) {
                try {
                    JSONObject parentObject = new JSONObject(result);
                    // Same expected shape as the first load: an object holding the
                    // YourVideosChannel array.
                    JSONArray parentArray = parentObject.getJSONArray("YourVideosChannel");

                    for (int i = 0; i < parentArray.length(); i++) {
                        JSONObject finalObject = parentArray.getJSONObject(i);
                        Video video = new Video();
                        video.setId(finalObject.getString("id"));
                        video.setCatId(finalObject.getString("cat_id"));
                        video.setCategoryName(finalObject.getString("category_name"));
                        video.setVideoUrl(finalObject.getString("video_url"));
                        video.setVideoId(finalObject.getString("video_id"));
                        video.setVideoTitle(finalObject.getString("video_title"));
                        video.setVideoDuration(finalObject.getString("video_duration"));
                        video.setVideoDescription(finalObject.getString("video_description"));
                        video.setVideoThumbnail(finalObject.getString("video_thumbnail"));
                        videos.add(video);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // As in LoadTask, the search arrays are rebuilt from the whole videos list so they
                // match it index for index.
                resetSearchArrays();
                for (int i = 0; i < videos.size(); i++) {

                    currentVideo = videos.get(i);

                    videoIdList.add(currentVideo.getVideoId());
                    videoIds = videoIdList.toArray(videoIds);

                    categoryNameList.add(currentVideo.getCategoryName());
                    categoryNames = categoryNameList.toArray(categoryNames);

                    idList.add(String.valueOf(currentVideo.getId()));
                    ids = idList.toArray(ids);

                    catIdList.add(String.valueOf(currentVideo.getCatId()));
                    catIds = catIdList.toArray(catIds);

                    videoUrlList.add(String.valueOf(currentVideo.getVideoUrl()));
                    videoUrls = videoUrlList.toArray(videoUrls);

                    titleList.add(String.valueOf(currentVideo.getVideoTitle()));
                    titles = titleList.toArray(titles);

                    durationList.add(String.valueOf(currentVideo.getVideoDuration()));
                    durations = durationList.toArray(durations);

                    descriptionList.add(currentVideo.getVideoDescription());
                    descriptions = descriptionList.toArray(descriptions);

                    thumbnailList.add(currentVideo.getVideoThumbnail());
                    thumbnails = thumbnailList.toArray(thumbnails);
                }

                // A new adapter replaces the one cleared in RefreshRunnable.
                refreshAdapter();

            } else {
                Toast.makeText(getActivity(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts a reload 3000 ms after the user pulls down.
     */
    class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {

            // The Handler binds to the looper of the thread calling onRefresh, so RefreshRunnable
            // later runs on that same thread.
            new Handler().postDelayed(new RefreshRunnable(), 3000);
        }

        class RefreshRunnable implements Runnable {
            @Override
            public void run() {

                // The swipe spinner stops before the fetch starts; RefreshTask's progress bar
                // shows progress from then on.
                swipeRefresh.setRefreshing(false);
                // No adapter yet when the first load was offline.
                if (videoAdapter != null) {
                    videoAdapter.clear();
                }
                // Uses the same endpoint as the first load.
                new RefreshTask().execute(PlaceholderStrings.serverUrl + "api.php?latest=50");
            }
        }
    }

    /**
     * Opens the detail screen for the tapped row.
     */
    class VideoClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // Works because the adapter is built on videos, so row i is videos.get(i).
            currentVideo = videos.get(i);

            // Integer.parseInt throws NumberFormatException for a non-numeric id, and nothing here
            // catches it.
            int videoId = Integer.parseInt(currentVideo.getId());

            Intent videoDetailIntent = new Intent(getActivity(), ActivityVideoDetailokenb.class);
            // The POSITION extra carries the parsed video id, not the row index i.
            videoDetailIntent.putExtra("POSITION", videoId);

            // The id is stored as a string in AppState before startActivity is called.
            AppState.videoId = currentVideo.getId();

            startActivity(videoDetailIntent);
        }
    }

    /**
     * Keeps swipe refresh from taking over ordinary upward scrolls inside the list.
     */
    class ScrollListener implements AbsListView.OnScrollListener {

        // Pull-to-refresh is only enabled while the list is scrolled to its very top
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            boolean enable = true;
            // With no child rows, for example when the first load was offline, swipe refresh stays
            // enabled so the list can be reloaded.
            if (listView != null && listView.getChildCount() > 0) {

                // True when the adapter's first row is the first row on screen.
                boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;

                // A first row that is partly scrolled off has a negative top, for example -20,
                // which turns enable false.
                boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;

                enable = firstItemVisible && topOfFirstItemVisible;
            }
            // Called on every scroll callback, so the enabled state follows the list's position.
            swipeRefresh.setEnabled(enable);
        }

        /**
         * Scroll state changes need no handling; onScroll alone decides the enabled state.
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }
    }
}
