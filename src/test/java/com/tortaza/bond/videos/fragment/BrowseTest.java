/*
 * Tests MainActivity's latest and categories tabs and the category screen against a stub server
 * that starts on stubs/data before each test and stops after it. The lists load asynchronously, so
 * listed polls the adapter count until it matches, and column reads rows through the adapter
 * rather than from the screen. Search goes through the options menu's SearchView, and
 * pull-to-refresh fires the layout's own listener. State passes through static fields:
 * TabLayoutFragment.tabLayout and viewPager, and AppState's video and category fields, which the
 * category screen reads. FavoritesTest reuses these static helpers.
 */
package com.tortaza.bond.videos.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tortaza.bond.videos.ActivityVideoByCategoryokenc;
import com.tortaza.bond.videos.ActivityVideoDetailokenb;
import com.tortaza.bond.videos.MainActivity;
import com.tortaza.bond.videos.PlaceholderStrings;
import com.tortaza.bond.videos.R;
import com.tortaza.bond.videos.Screens;
import com.tortaza.bond.videos.util.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/**
 * The latest and categories tabs of MainActivity and a category's videos, against the stub
 * server's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer("stubs/data");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Looks among the child fragments of the TabLayoutFragment that MainActivity puts in
     * android.R.id.content and returns the first of the given type; if none matches, for example a
     * tab the pager has not created yet, it throws an AssertionError.
     */
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        TabLayoutFragment tabs = (TabLayoutFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static boolean listed(ListView list, int count) throws InterruptedException {
        // Polls for up to 15000 ms; count treats a list with no adapter as 0, so this also waits
        // for the adapter to be set.
        return Screens.waitFor(() -> count(list) == count, 15000);
    }

    /**
     * Each row is built fresh from the adapter with no view to reuse, so the texts follow the
     * adapter's current data, filtering included, whether or not the rows are laid out.
     */
    static List<String> column(ListView list, int viewId) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    static void search(Activity activity, String query) {
        // The menu is rebuilt and the looper idled so that the search item and its action view
        // exist before they are looked up.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(shadowOf(activity).getOptionsMenu().findItem(R.id.search));
        // The query is set without submitting, so any filtering comes from the search view's
        // text-change handling.
        searchView.setQuery(query, false);
    }

    /** Pulls to refresh as the user does: the layout's listener, then its 3 s delay. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no public way to fire its refresh callback, so the private
        // listener field is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Moves the main looper's clock on by 3 s so the reload that the listener posts with a
        // delay actually runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void latestTabListsSearchesRefreshesAndOpensTheDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewReleaseFragment latest = tab(main, NewReleaseFragment.class);
        // The sample data has six latest videos, and the first row is the baking video.
        assertTrue(listed(latest.listView, 6));
        assertEquals("Latest", TabLayoutFragment.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Baking sourdough bread", column(latest.listView, R.id.text).get(0));
        assertEquals("15:20", column(latest.listView, R.id.second).get(0));
        assertEquals("Cooking", column(latest.listView, R.id.text_category).get(0));

        pullToRefresh(latest.swipeRefresh);
        assertTrue(listed(latest.listView, 6));
        // Upper-case "PIANO" still finds "Piano evening session", so the title filter ignores
        // case.
        search(main, "PIANO");
        List<String> expected = new ArrayList<>();
        expected.add("Piano evening session");
        assertEquals(expected, column(latest.listView, R.id.text));
        search(main, "");
        assertEquals(6, latest.listView.getAdapter().getCount());

        // Row 0 sends POSITION 6 and sets AppState.videoId to "6", so the extra carries the row's
        // video id, not the row index.
        latest.listView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityVideoDetailokenb.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("POSITION", 0));
        assertEquals("6", AppState.videoId);
    }

    static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void rowsTakeServerThumbnailsOnlyForTheMarkerId() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = tab(main, NewReleaseFragment.class).listView;
        assertTrue(listed(list, 6));
        // Row 1 is video 5 ("000q1w2", from upload/thumbs/), row 0 video 6 (YouTube, unreachable here).
        ImageView server = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.picture);
        ImageView youtube = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.picture);
        // The server thumbnail is loaded asynchronously, so its bitmap width is polled until it
        // reaches 320.
        assertTrue(Screens.waitFor(() -> width(server) == 320, 15000));
        assertEquals("the placeholder stays", 32, width(youtube));
    }

    @Test
    public void aVideoMissingAFieldEndsTheParseThere() throws Exception {
        // Under broken/ the feed has two videos, and the second has no video_duration. Only
        // "Complete" is expected in the list, so parsing stops at the incomplete item and keeps
        // what came before it.
        Path data = Files.createTempDirectory("broken");
        Files.createDirectories(data.resolve("broken"));
        Files.write(data.resolve("broken/api.php"), ("{\"YourVideosChannel\":["
                + "{\"id\":\"9\",\"cat_id\":\"1\",\"category_name\":\"Music\",\"video_url\":\"u\",\"video_id\":\"v\","
                + "\"video_title\":\"Complete\",\"video_duration\":\"1:00\",\"video_description\":\"d\",\"video_thumbnail\":\"\"},"
                + "{\"id\":\"8\",\"cat_id\":\"1\",\"category_name\":\"Music\",\"video_url\":\"u\",\"video_id\":\"v\","
                + "\"video_title\":\"No duration\",\"video_description\":\"d\",\"video_thumbnail\":\"\"}]}").getBytes("UTF-8"));
        // The before hook's server is replaced; the after hook then stops this one.
        server.stop();
        server = Screens.startServer(data.toString());
        // Pointing the shared URL at broken/ makes the list fetch broken/api.php instead of the
        // sample feed.
        PlaceholderStrings.serverUrl = server.baseUrl() + "broken/";

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = tab(main, NewReleaseFragment.class).listView;
        assertTrue(listed(list, 1));
        assertEquals("Complete", column(list, R.id.text).get(0));
    }

    @Test
    public void categoriesTabListsSearchesRefreshesAndOpensACategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moving the pager to page 1 creates the categories fragment, so tab can find it.
        TabLayoutFragment.viewPager.setCurrentItem(1);
        CategoryFragment categories = tab(main, CategoryFragment.class);
        assertTrue(listed(categories.listView, 3));
        assertEquals("Categories", TabLayoutFragment.tabLayout.getTabAt(1).getText().toString());
        // The rows keep the server's order, not alphabetical order.
        assertEquals("[Music, Cooking, Travel]", column(categories.listView, R.id.category_title).toString());

        pullToRefresh(categories.refreshLayout);
        assertTrue(listed(categories.listView, 3));
        // "tra" matches only "Travel", so the category filter is a case-insensitive substring
        // match.
        search(main, "tra");
        assertEquals("[Travel]", column(categories.listView, R.id.category_title).toString());

        // The click goes to the filtered list, so row 0 is Travel and AppState receives category 3
        // and its name.
        categories.listView.performItemClick(null, 0, 0);
        assertEquals(ActivityVideoByCategoryokenc.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, AppState.categoryId);
        assertEquals("Travel", AppState.categoryName);
    }

    @Test
    public void categoryScreenListsItsVideosOnly() throws Exception {
        // The category screen takes its category from AppState, so these fields must be set before
        // it is built.
        AppState.categoryId = 3;
        AppState.categoryName = "Travel";
        ActivityVideoByCategoryokenc category = Robolectric.buildActivity(ActivityVideoByCategoryokenc.class).setup().get();
        ListView list = (ListView) category.findViewById(R.id.lsv_cat_item);
        assertTrue(listed(list, 2));
        assertEquals("Travel", category.getTitle().toString());
        assertEquals("[Coastal road trip, Mountain lakes by drone]", column(list, R.id.text).toString());

        pullToRefresh((SwipeRefreshLayout) category.findViewById(R.id.swipeRefreshLayout));
        assertTrue(listed(list, 2));
        search(category, "coast");
        assertEquals("[Coastal road trip]", column(list, R.id.text).toString());

        list.performItemClick(null, 0, 0);
        // After the "coast" filter, row 0 is the coastal video, and its POSITION extra is video id
        // 5.
        assertEquals(5, shadowOf(category).getNextStartedActivity().getIntExtra("POSITION", 0));
        // The home item finishes the screen.
        shadowOf(category).clickMenuItem(android.R.id.home);
        assertTrue(category.isFinishing());
    }

    /** Offline, each list shows its toast and stays empty; once back online, a pull loads it. */
    @Test
    public void offlineListsShowTheirToastAndLoadOnAPullLater() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayoutFragment.viewPager.setCurrentItem(1);
        // Idling lets the second tab load, so both tabs have shown their toasts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Failed Connect to Network!!"));
        // The two tabs use different toast texts, so both are checked.
        assertTrue(ShadowToast.showedToast("No Internet Connection!!"));
        NewReleaseFragment latest = tab(main, NewReleaseFragment.class);
        CategoryFragment categories = tab(main, CategoryFragment.class);
        assertEquals(0, count(latest.listView));
        assertEquals(0, count(categories.listView));

        // Clearing the recorded toasts lets the category screen's toast be checked on its own.
        ShadowToast.reset();
        AppState.categoryId = 3;
        ActivityVideoByCategoryokenc category = Robolectric.buildActivity(ActivityVideoByCategoryokenc.class).setup().get();
        assertTrue(ShadowToast.showedToast("Failed Connect to Network!!"));
        ListView categoryList = (ListView) category.findViewById(R.id.lsv_cat_item);
        assertEquals(0, count(categoryList));

        SwipeRefreshLayout categoryRefresh = (SwipeRefreshLayout) category.findViewById(R.id.swipeRefreshLayout);
        // While offline, the refresh layouts stay enabled, so the user can still pull.
        assertTrue(latest.swipeRefresh.isEnabled() && categories.refreshLayout.isEnabled() && categoryRefresh.isEnabled());
        // The network is never set back here; all three lists are still expected to fill from the
        // stub server after the pulls.
        pullToRefresh(latest.swipeRefresh);
        pullToRefresh(categories.refreshLayout);
        pullToRefresh(categoryRefresh);
        assertTrue(listed(latest.listView, 6) && listed(categories.listView, 3) && listed(categoryList, 2));
    }
}
