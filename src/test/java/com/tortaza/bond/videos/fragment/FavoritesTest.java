/*
 * Tests the video detail screen and the favourites list it feeds, with a stub server on stubs/data
 * for each test. A detail screen is built directly with the video id in its POSITION extra, and
 * openDetail waits until the favourite button becomes visible, which marks a loaded answer. The
 * favourites fragment is opened through MainActivity's menu item 1 and shows saves from another
 * activity once the main activity is paused and resumed. The list helpers come from BrowseTest.
 */
package com.tortaza.bond.videos.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortaza.bond.videos.ActivityVideoDetailokenb;
import com.tortaza.bond.videos.MainActivity;
import com.tortaza.bond.videos.R;
import com.tortaza.bond.videos.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/**
 * The video detail, and the favourites that it saves, shown through MainActivity's Favorites
 * item.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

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
     * Only starts the screen and does not wait; openDetail adds the wait for the loaded answer.
     */
    private static ActivityVideoDetailokenb startDetail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoDetailokenb.class).putExtra("POSITION", id);
        return Robolectric.buildActivity(ActivityVideoDetailokenb.class, intent).setup().get();
    }

    private static ActivityVideoDetailokenb openDetail(int id) throws Exception {
        ActivityVideoDetailokenb detail = startDetail(id);
        // The button stays hidden until a detail answer arrives, which is why the unknown-id test
        // sees GONE; its visibility therefore marks the end of loading.
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.detail_favorite).getVisibility() == View.VISIBLE, 15000));
        return detail;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheVideoOpensItAndTogglesTheFavourite() throws Exception {
        ActivityVideoDetailokenb detail = openDetail(2);
        assertEquals("Quick tomato pasta", text(detail, R.id.detail_title));
        assertEquals("Cooking", text(detail, R.id.detail_category));
        assertEquals("06:30", text(detail, R.id.detail_duration));
        assertEquals("A weeknight pasta with fresh tomatoes and basil", text(detail, R.id.detail_description));

        detail.findViewById(R.id.detail_watch).performClick();
        Intent watch = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        // The expected link is the video's upload path under the server's base URL.
        assertEquals(server.baseUrl() + "upload/videos/pasta.mp4", watch.getDataString());

        Button favorite = (Button) detail.findViewById(R.id.detail_favorite);
        assertEquals("Add to favorites", favorite.getText().toString());
        // Each click flips the saved state, and the button text follows it.
        favorite.performClick();
        assertEquals("Remove from favorites", favorite.getText().toString());
        favorite.performClick();
        assertEquals("Add to favorites", favorite.getText().toString());
    }

    @Test
    public void detailWithoutAnAnswerShowsTheNetworkToast() throws Exception {
        // Id 999 has no answer in the sample data, so the network toast appears and the favourite
        // button stays hidden.
        ActivityVideoDetailokenb unknown = startDetail(999);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("Failed Connect to Network!!"), 15000));
        assertEquals(View.GONE, unknown.findViewById(R.id.detail_favorite).getVisibility());

        ShadowToast.reset();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the toast is checked right after setup with no wait, so it must be shown during
        // creation.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startDetail(2);
        assertTrue(ShadowToast.showedToast("Failed Connect to Network!!"));
    }

    @Test
    public void savedFavouritesAreListedSearchedByDescriptionAndRemoved() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Menu item 1 puts the favourites fragment in android.R.id.content; idling commits that
        // fragment transaction.
        shadowOf(main).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteFragment favorites = (FavoriteFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());

        ActivityVideoDetailokenb detail = openDetail(5);
        // The save happens in a separate detail activity; the pause and resume of the main
        // activity is what makes the favourites list show it.
        detail.findViewById(R.id.detail_favorite).performClick();
        controller.pause().resume();
        assertEquals(View.INVISIBLE, favorites.emptyView.getVisibility());
        assertEquals("[Coastal road trip]", BrowseTest.column(favorites.listView, R.id.text).toString());
        assertEquals("[07:44]", BrowseTest.column(favorites.listView, R.id.second).toString());
        assertEquals("[Travel]", BrowseTest.column(favorites.listView, R.id.text_category).toString());

        // "VILLAGE TO" is not in the title, so this match must come from the description, case
        // ignored.
        BrowseTest.search(main, "VILLAGE TO");
        assertEquals("[Coastal road trip]", BrowseTest.column(favorites.listView, R.id.text).toString());
        assertEquals("[07:44]", BrowseTest.column(favorites.listView, R.id.second).toString());
        BrowseTest.search(main, "nothing like this");
        assertEquals(0, BrowseTest.count(favorites.listView));
        BrowseTest.search(main, "");
        assertEquals(1, BrowseTest.count(favorites.listView));

        favorites.listView.performItemClick(null, 0, 0);
        // Clicking a favourite opens its detail with the video id, 5, as POSITION.
        assertEquals(5, shadowOf(main).getNextStartedActivity().getIntExtra("POSITION", 0));

        // The same button on the still-open detail now removes the favourite again.
        detail.findViewById(R.id.detail_favorite).performClick();
        controller.pause().resume();
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
        assertEquals(0, BrowseTest.count(favorites.listView));

        // Back from the favourites returns to the tabs fragment in android.R.id.content.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof TabLayoutFragment);
    }

    /** A view model held by the favourites, which must outlive a stop. */
    public static class Kept extends ViewModel {
    }

    @Test
    public void stoppingTheFavouritesKeepsTheirState() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment favorites = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The provider is scoped to the favourites fragment's own store, and NewInstanceFactory
        // builds Kept with its no-argument constructor.
        ViewModelProvider models = new ViewModelProvider(favorites, new ViewModelProvider.NewInstanceFactory());
        Kept kept = models.get(Kept.class);
        controller.pause().stop().start().resume();
        // Getting the same instance after a stop and start shows that the fragment's view model
        // store was not cleared.
        assertSame(kept, models.get(Kept.class));
    }
}
