/*
 * Lists the user's favorite videos from FavoriteStore, with a description search and the same pair
 * of ad banners as the category screen. onCreateView shows the stored favorites once, and onResume
 * reloads them each time the fragment returns. onResume also rebuilds nine parallel arrays, one
 * per video field, which the search listener filters by description to build a new list. Tapping a
 * row stores the video id in AppState and opens the detail screen. onPause and onStop each call
 * favoritesHelper.load() when its isReady() reports false.
 */
package com.tortaza.bond.videos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.f;
import com.facebook.ads.g;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.tortaza.bond.videos.ActivityVideoDetailokenb;
import com.tortaza.bond.videos.AdIds;
import com.tortaza.bond.videos.R;
import com.tortaza.bond.videos.adapter.VideoListAdapter2;
import com.tortaza.bond.videos.util.AppState;
import com.tortaza.bond.videos.util.HttpUtil;
import com.tortaza.bond.videos.model.VideoItem;
import com.tortaza.bond.videos.favorite.FavoriteStore;
import com.tortaza.bond.videos.favorite.FavoriteStore.FavoritesHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment {

    /**
     * Replaced by each getFavorites call. The search clears and refills the current list in place.
     */
    List<VideoItem> videos;
    VideoListAdapter2 adapter;
    FavoriteStore favoriteStore;
    private FavoritesHelper favoritesHelper;
    int searchLength = 0;

    ListView listView;
    VideoItem selectedVideo;

    /**
     * Parallel lists and arrays: index i in each holds one field of the same favorite, rebuilt
     * from the store in onResume().
     */
    ArrayList<String> titles, thumbnails, ids, videoIds, subtitles, descriptions, ratings, urls, categoryNames;
    String[] titleArray, thumbnailArray, idArray, videoIdArray, subtitleArray, descriptionArray, ratingArray, urlArray, categoryNameArray;
    TextView emptyView;
    private int adapterMode;
    HttpUtil httpUtil;

    LinearLayout adContainer;
    private com.google.android.gms.ads.e admobBanner;
    private g facebookBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite, container, false);

        facebookBanner = new g(getActivity(), AdIds.facebookBannerPlacementId,
                f.c);
        LinearLayout adContainerFacebook = v.findViewById(R.id.banner_container);
        adContainerFacebook.addView(facebookBanner);
        facebookBanner.a();

        adContainer = v.findViewById(R.id.admobbanner_container);
        admobBanner = new com.google.android.gms.ads.e(getActivity());
        admobBanner.setAdSize(d_2.a);
        admobBanner.setAdUnitId(AdIds.admobBannerUnitId);
        adContainer.addView(admobBanner);
        final c_2 adRequest = new c_2.a().a();
        admobBanner.a(adRequest);

        admobBanner.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                adContainer.setVisibility(View.GONE);
            }
        });

        facebookBanner.setAdListener(new com.facebook.ads.d() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c error) {
                admobBanner.a(adRequest);
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }
        });


        setHasOptionsMenu(true);

        listView =  v.findViewById(R.id.lsv_favorite);
        emptyView =  v.findViewById(R.id.textView1);
        favoriteStore = new FavoriteStore(getActivity());

        // The helper is a shared singleton; init gets the activity before the pause and stop
        // checks use it.
        favoritesHelper = FavoritesHelper.INSTANCE;
        favoritesHelper.init(getActivity());

        httpUtil = new HttpUtil(getActivity());

        // Shows favorites at once. onResume repeats this load and also builds the search arrays
        // that this path leaves unset.
        videos = favoriteStore.getFavorites();
        adapter = new VideoListAdapter2(videos, getActivity(),
                adapterMode);
        listView.setAdapter(adapter);
        // INVISIBLE keeps the empty message's space in the layout, whereas GONE would release it.
        if(videos.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.INVISIBLE);
        }
        listView.setOnItemClickListener(new ItemClickListener());
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search, menu);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        final MenuItem searchItem = menu.findItem(R.id.search);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    searchItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchQueryListener());
    }

    @Override
    public void onStop() {
        // Loads the helper only while isReady() is false, so repeated stops do not reload it.
        if (!favoritesHelper.isReady()){
            favoritesHelper.load();
        }
        super.onStop();
    }

    /**
     * Filters the favorites against the parallel arrays, not the store, so a search sees the
     * snapshot taken in onResume().
     */
    class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning true marks the submit as handled, so SearchView takes no default action.
            // Filtering happens on each text change instead.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Matches the query against descriptions, not titles, ignoring case. For example,
            // "Pie" keeps a video described as "Apple pie tutorial". An empty query rebuilds every
            // favorite from the snapshot.
            searchLength = newText.length();
            videos.clear();
            // Loops over the snapshot arrays, which all have the same length because onResume
            // fills them in step.
            for (int x = 0; x < descriptionArray.length; x++) {
                if (searchLength <= descriptionArray[x].length() && descriptionArray[x].toLowerCase().contains(newText.toLowerCase())) {
                    VideoItem videoItem = new VideoItem();
                    videoItem.setId(idArray[x]);
                    videoItem.setVideoId(videoIdArray[x]);
                    videoItem.setVideoThumbnail(thumbnailArray[x]);
                    videoItem.setVideoUrl(urlArray[x]);
                    videoItem.setRating(ratingArray[x]);
                    videoItem.setVideoTitle(titleArray[x]);
                    videoItem.setDescription(descriptionArray[x]);
                    videoItem.setSubtitle(subtitleArray[x]);
                    videoItem.setCategoryName(categoryNameArray[x]);

                    videos.add(videoItem);
                }
            }
            // A fresh adapter over the filtered list replaces the one set in onResume.
            adapter = new VideoListAdapter2(videos, getActivity(), adapterMode);
            listView.setAdapter(adapter);

            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (admobBanner != null) {
            admobBanner.a();
        }
        // Reloaded on each resume so that favorites added or removed on other screens appear.
        videos = favoriteStore.getFavorites();
        adapter = new VideoListAdapter2(videos, getActivity(),
                adapterMode);
        listView.setAdapter(adapter);
        if(videos.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.INVISIBLE);
        }

        // New lists and zero-length arrays; the loop below grows each array by one per video
        // through toArray.
        titles = new ArrayList<String>();
        thumbnails = new ArrayList<String>();
        videoIds = new ArrayList<String>();
        ids = new ArrayList<String>();
        descriptions = new ArrayList<String>();
        subtitles = new ArrayList<String>();
        ratings = new ArrayList<String>();
        urls = new ArrayList<String>();
        categoryNames = new ArrayList<String>();

        titleArray = new String[titles.size()];
        thumbnailArray = new String[thumbnails.size()];
        idArray = new String[ids.size()];
        videoIdArray = new String[videoIds.size()];
        subtitleArray = new String[subtitles.size()];
        descriptionArray = new String[descriptions.size()];
        ratingArray = new String[ratings.size()];
        urlArray = new String[urls.size()];
        categoryNameArray = new String[categoryNames.size()];


        // Fills all nine lists and arrays at the same index, so x in the search names one video
        // throughout.
        for (int i = 0; i < videos.size(); i++) {
            VideoItem videoItem = videos.get(i);
            titles.add(videoItem.getVideoTitle());
            titleArray = titles.toArray(titleArray);
            thumbnails.add(videoItem.getVideoThumbnail());
            thumbnailArray = thumbnails.toArray(thumbnailArray);
            ids.add(String.valueOf(videoItem.getId()));
            idArray = ids.toArray(idArray);
            videoIds.add(String.valueOf(videoItem.getVideoId()));
            videoIdArray = videoIds.toArray(videoIdArray);
            // String.valueOf turns a null field into the text "null", so the subtitle, description
            // and rating arrays never hold null.
            subtitles.add(String.valueOf(videoItem.getSubtitle()));
            subtitleArray = subtitles.toArray(subtitleArray);
            descriptions.add(String.valueOf(videoItem.getDescription()));
            descriptionArray = descriptions.toArray(descriptionArray);
            ratings.add(String.valueOf(videoItem.getRating()));
            ratingArray = ratings.toArray(ratingArray);
            urls.add(videoItem.getVideoUrl());
            urlArray = urls.toArray(urlArray);
            categoryNames.add(videoItem.getCategoryName());
            categoryNameArray = categoryNames.toArray(categoryNameArray);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same readiness check as onStop, done after super.onPause and before the banner's b()
        // call.
        if (!favoritesHelper.isReady()){
            favoritesHelper.load();
        }
        if (admobBanner != null) {
            admobBanner.b();
        }
    }

    @Override
    public void onDestroy() {
        if (facebookBanner != null) {
            facebookBanner.b();
        }
        if (admobBanner != null) {
            admobBanner.c();
        }
        super.onDestroy();
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedVideo = videos.get(position);

            // The stored id must be numeric text; any other value makes parseInt throw before the
            // activity starts.
            int selectedId = Integer.parseInt(selectedVideo.getId());

            Intent intent = new Intent(getActivity(), ActivityVideoDetailokenb.class);
            // The numeric id goes in the intent as "POSITION", and the string form goes in
            // AppState.videoId.
            intent.putExtra("POSITION", selectedId);
            AppState.videoId = selectedVideo.getId();
            startActivity(intent);
        }
    }
}
