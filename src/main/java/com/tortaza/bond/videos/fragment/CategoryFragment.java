/*
 * Shows the list of video categories fetched from the server's api.php as JSON, with AdMob and
 * Facebook banners above it. onCreateView fetches the list once through CategoryLoadTask, which
 * runs behind a modal dialog. A swipe-to-refresh later runs CategoryFetchTask, which shows a
 * progress bar instead. Both tasks append parsed items to the shared categories list, then rebuild
 * the parallel name, image and id arrays that the search filter reads. Each change to the list
 * builds a new adapter through showCategories. Tapping a row stores its id and name in AppState
 * and opens the category video screen.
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
import android.util.Log;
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
import com.google.android.gms.ads.d_2;
import com.tortaza.bond.videos.ActivityVideoByCategoryokenc;
import com.tortaza.bond.videos.AdIds;
import com.tortaza.bond.videos.PlaceholderStrings;
import com.tortaza.bond.videos.R;
import com.tortaza.bond.videos.adapter.CategoryListAdapter;
import com.tortaza.bond.videos.util.AppState;
import com.tortaza.bond.videos.util.HttpUtil;
import com.tortaza.bond.videos.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {

    ListView listView;
    CategoryListAdapter adapter;
    /**
     * Rows currently on screen. Loads append to it, a search replaces its contents, and item
     * clicks index into it by position.
     */
    List<CategoryItem> categories;
    private CategoryItem selectedCategory;
    ProgressBar progressBar;

    int searchLength = 0;
    SwipeRefreshLayout refreshLayout = null;

    /**
     * Parallel lists: index i in each holds one field of the same category. They are turned into
     * the arrays below after each load.
     */
    ArrayList<String> categoryNames, categoryImages, categoryIds;
    /**
     * Snapshot of the loaded categories that the search filter reads, so a search can rebuild
     * categories even after an earlier search has emptied it.
     */
    String[] nameArray, imageArray, idArray;

    LinearLayout adContainer;
    private com.google.android.gms.ads.e admobBanner;
    private g facebookBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_category, container, false);

        facebookBanner = new g(getActivity(), AdIds.facebookBannerPlacementId,
                com.facebook.ads.f.c);
        LinearLayout adContainerFacebook = v.findViewById(R.id.banner_container);
        adContainerFacebook.addView(facebookBanner);
        facebookBanner.a();

        adContainer = v.findViewById(R.id.admobbanner_container);
        admobBanner = new com.google.android.gms.ads.e(getActivity());
        admobBanner.setAdSize(d_2.a);
        admobBanner.setAdUnitId(AdIds.admobBannerUnitId);
        adContainer.addView(admobBanner);
        // The same request object is reused in the Facebook listener's two-argument a callback.
        final c_2 adRequest = new c_2.a().a();
        admobBanner.a(adRequest);

        // When this listener's a(int) callback fires, the whole AdMob container is hidden.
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

            // This two-argument a callback passes the same adRequest to admobBanner.a again.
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

        listView = v.findViewById(R.id.lsv_allphotos);
        // Starts empty, so a refresh or search before any load works on an empty list rather than
        // null.
        categories = new ArrayList<>();

        // Without this, onCreateOptionsMenu is not called and the search action never appears.
        setHasOptionsMenu(true);

        progressBar = v.findViewById(R.id.progressBar);

        refreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.orange,
                R.color.green, R.color.blue, R.color.red);

        // Gives the search arrays length zero before the first load, so the filter loop runs no
        // times instead of hitting null.
        resetSearchArrays();

        // When offline, no task runs and adapter stays null until a refresh succeeds.
        boolean status = HttpUtil.isNetworkAvailable(getActivity());
        if (status) {
            // A String[] is assignable to Object[], so it becomes the varargs array itself, and
            // the cast to String[] in doInBackground succeeds.
            new CategoryLoadTask()
                    .execute(new String[]{PlaceholderStrings.serverUrl + "api.php"});
        } else {
            Toast.makeText(getActivity(), "No Internet Connection!!", Toast.LENGTH_SHORT).show();
        }

        refreshLayout.setOnRefreshListener(new RefreshListener());
        listView.setOnScrollListener(new ScrollListener());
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
                // Losing focus collapses the action view and clears the query. The false argument
                // means the empty text is not submitted.
                if (!hasFocus) {
                    searchItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchQueryListener());
    }

    class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Case-insensitive substring filter on the name snapshot. For example, "Ac" with names
            // "Action" and "Drama" keeps only Action. An empty query matches every name and
            // restores the full list.
            searchLength = newText.length();
            categories.clear();
            for (int x = 0; x < nameArray.length; x++) {
                // The length test skips names shorter than the query, which could not contain it
                // anyway.
                if (searchLength <= nameArray[x].length() && nameArray[x].toLowerCase().contains(newText.toLowerCase())) {
                    CategoryItem categoryItem = new CategoryItem();
                    // Ids were stored through String.valueOf(int), so parseInt turns them back
                    // into the same number.
                    categoryItem.setId(Integer.parseInt(idArray[x]));
                    categoryItem.setCategoryName(nameArray[x]);
                    categoryItem.setCategoryImage(imageArray[x]);
                    categories.add(categoryItem);
                }
            }
            showCategories();
            return false;
        }
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // The reload starts 3000 ms after the swipe. Until then the spinner keeps turning.
            new Handler().postDelayed(new RefreshRunnable(), 3000);
        }

        class RefreshRunnable implements Runnable {

            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                // No adapter yet when the first load was offline.
                if (adapter != null) {
                    adapter.clear();
                }
                // Refreshes run CategoryFetchTask, which shows the inline progress bar rather than
                // a blocking dialog.
                new CategoryFetchTask()
                        .execute(new String[]{PlaceholderStrings.serverUrl + "api.php"});
            }
        }
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // position indexes categories, which after a search holds only the filtered rows in
            // displayed order.
            selectedCategory = categories.get(position);
            int selectedId = selectedCategory.getId();

            // The category is written to AppState before the activity starts; the intent itself
            // carries no extras.
            AppState.categoryId = selectedCategory.getId();
            Log.e("cat_id", "" + selectedId);
            AppState.categoryName = selectedCategory.getCategoryName();

            Intent intent = new Intent(getActivity(),
                    ActivityVideoByCategoryokenc.class);
            startActivity(intent);
        }
    }

    private class CategoryLoadTask extends AsyncTask {
        ProgressDialog dialog;

        @Override
        protected Object doInBackground(Object[] objects) {
            // Runs on a worker thread; the response body, or whatever HttpUtil.fetch returns on
            // failure, goes to onPostExecute.
            return fetchJson((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            parseCategories((String) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading...");
            // Not cancelable, so the screen stays blocked until parseCategories dismisses the
            // dialog.
            dialog.setCancelable(false);
            dialog.show();
        }

        protected String fetchJson(String... params) {

            return HttpUtil.fetch(params[0]);
        }

        protected void parseCategories(String result) {
            super.onPostExecute(result);

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // A null or empty body is treated as no connection. Nothing is added and the list is
            // left as it was.
            if (result == null || result.length() == 0) {
                Toast.makeText(getActivity(), "No Internet Connection!!",
                        Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Expects an object whose "YourVideosChannel" array holds objects with
                    // category_name, cid (an int) and category_image.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject
                            .getJSONArray("YourVideosChannel");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject catObj = jsonArray.getJSONObject(i);

                        CategoryItem category = new CategoryItem();
                        category.setCategoryName(catObj
                                .getString("category_name"));
                        category.setId(catObj.getInt("cid"));
                        category.setCategoryImage(catObj.getString("category_image"));
                        categories.add(category);
                    }
                } catch (JSONException e) {
                    // A malformed entry ends the loop. Entries added before it stay in categories,
                    // and the arrays and list below are still rebuilt from them.
                    e.printStackTrace();
                }

                // Rebuilds the search arrays from every entry in the categories list. They are
                // emptied first, so a refresh does not repeat entries.
                resetSearchArrays();
                // toArray allocates a new array when the one passed is too small. Each pass
                // therefore grows the arrays by one: after three categories, each array has length
                // 3.
                for (int index = 0; index < categories.size(); index++) {
                    selectedCategory = categories.get(index);

                    categoryIds.add(String.valueOf(selectedCategory.getId()));
                    idArray = categoryIds.toArray(idArray);

                    categoryNames.add(selectedCategory.getCategoryName());
                    nameArray = categoryNames.toArray(nameArray);

                    categoryImages.add(selectedCategory.getCategoryImage());
                    imageArray = categoryImages.toArray(imageArray);
                }
                // Shows whatever categories now holds, including rows from earlier loads.
                showCategories();
            }
        }
    }

    /**
     * Same fetch and parse as CategoryLoadTask, but shown with the inline progress bar; used by
     * pull-to-refresh.
     */
    private class CategoryFetchTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            return fetchJson((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            parseCategories((String) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        protected String fetchJson(String... params) {

            return HttpUtil.fetch(params[0]);
        }

        protected void parseCategories(String result) {
            super.onPostExecute(result);

            // Hidden before the result is checked, so the bar also goes away on a failed fetch.
            progressBar.setVisibility(View.GONE);

            if (result == null || result.length() == 0) {
                Toast.makeText(getActivity(), "No Internet Connection!!",
                        Toast.LENGTH_SHORT).show();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject
                            .getJSONArray("YourVideosChannel");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject catObj = jsonArray.getJSONObject(i);

                        CategoryItem category = new CategoryItem();
                        category.setCategoryName(catObj
                                .getString("category_name"));
                        category.setId(catObj.getInt("cid"));
                        category.setCategoryImage(catObj.getString("category_image"));
                        categories.add(category);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                resetSearchArrays();
                for (int index = 0; index < categories.size(); index++) {
                    selectedCategory = categories.get(index);

                    categoryIds.add(String.valueOf(selectedCategory.getId()));
                    idArray = categoryIds.toArray(idArray);

                    categoryNames.add(selectedCategory.getCategoryName());
                    nameArray = categoryNames.toArray(nameArray);

                    categoryImages.add(selectedCategory.getCategoryImage());
                    imageArray = categoryImages.toArray(imageArray);
                }
                showCategories();
            }
        }
    }

    class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // Pull-to-refresh is enabled only when the first row is at the very top, or when there
            // are no rows, so an empty list can still be reloaded. That keeps a downward swipe
            // mid-list scrolling instead of refreshing.
            boolean enable = true;
            if (listView != null && listView.getChildCount() > 0) {
                boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                // A first row scrolled partway up, with top at -12 for example, disables refresh
                // even though row 0 is still visible.
                boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
                enable = firstItemVisible && topOfFirstItemVisible;
            }
            refreshLayout.setEnabled(enable);
        }
    }

    /**
     * Empties the search lists and arrays; each parsed load rebuilds them from the list it shows.
     */
    void resetSearchArrays() {
        // New list objects, so arrays built from the old lists stay as they were until they are
        // reassigned.
        categoryIds = new ArrayList<>();

        categoryImages = new ArrayList<>();

        categoryNames = new ArrayList<>();

        // Sizes are read from the new lists, so each array has length 0.
        idArray = new String[categoryIds.size()];
        nameArray = new String[categoryNames.size()];
        imageArray = new String[categoryImages.size()];
    }

    /**
     * Builds a new adapter over the same categories list, rather than notifying the old one.
     */
    public void showCategories() {
        adapter = new CategoryListAdapter(getActivity(),
                R.layout.lsv_item_model_category, categories);
        listView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (admobBanner != null) {
            admobBanner.a();
        }
    }

    @Override
    public void onPause() {
        // The banner's b() is called before super.onPause. The null check covers a fragment whose
        // view was never created.
        if (admobBanner != null) {
            admobBanner.b();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // facebookBanner.b() and admobBanner.c() run before super.onDestroy. Each is skipped if
        // its banner was never created.
        if (facebookBanner != null) {
            facebookBanner.b();
        }
        if (admobBanner != null) {
            admobBanner.c();
        }
        super.onDestroy();
    }
}
