/*
 * Drives the splash activity under Robolectric against a stub API server that each test starts
 * from its own data folder, then checks which screen or dialog follows. The tests share static
 * fields on PlaceholderStrings, ActivitySplashokefnfsk and AdIds, so the before hook blanks the
 * URL fields and the after hook stops whatever server a test started. The splash's requests finish
 * asynchronously, so most tests poll with Screens.waitFor and a deadline. Links started from the
 * update dialog are read through the shadow activity's next started intent after the main looper
 * is idled.
 */
package com.tortaza.bond.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.ApiServer;

/**
 * The splash screen against the stub server's database values, ad config and update answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Set by each test that needs a server; the offline test never sets it, which is why the after
     * hook checks for null.
     */
    private ApiServer server;

    @Before
    public void resetShared() {
        // Static fields outlive a single test, so without this a previous test's server URL would
        // carry into the next splash.
        PlaceholderStrings.serverUrl = "";
        ActivitySplashokefnfsk.updationUrl = "";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** A data folder with the sample ad config and an update answer of the given digit. */
    private static String dataWithUpdate(String digit) throws Exception {
        // A fresh temp folder on each call keeps one test's update.json away from the others, and
        // ads.json is copied unchanged, so only the update answer differs. For example, digit "1"
        // writes {"update":[{"digit":"1",...,"name":"Please update"}]}, and the tests expect that
        // name as the dialog message and com.example.newer in the store link.
        Path dir = Files.createTempDirectory("splash");
        Files.copy(Paths.get("stubs/data/ads.json"), dir.resolve("ads.json"));
        Files.write(dir.resolve("update.json"), ("{\"update\":[{\"digit\":\"" + digit
                + "\",\"package\":\"com.example.newer\",\"name\":\"Please update\"}]}").getBytes("UTF-8"));
        return dir.toString();
    }

    private static AlertDialog waitForDialog() throws Exception {
        // Polls for up to 20000 ms until the latest dialog is an AlertDialog; on timeout the
        // assertion fails the test instead of returning null.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20000));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void digitZeroFillsTheAdIdsAndOpensTheSecondScreen() throws Exception {
        server = Screens.startServer("stubs/data");
        PlaceholderStrings.serverUrl = "";
        final ActivitySplashokefnfsk splash = Robolectric.buildActivity(ActivitySplashokefnfsk.class).setup().get();
        // A one-element array lets the lambda keep the intent it found, since lambdas capture only
        // effectively final locals; getNextStartedActivity hands each intent out once, so it must
        // be kept on the first non-null poll.
        final Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 20000));

        assertEquals(SecondActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // After the sample ad config loads, the shared URL field holds the server's base URL and
        // AdIds holds the five ids from ads.json.
        assertEquals(server.baseUrl(), PlaceholderStrings.serverUrl);
        assertEquals("fb-banner-1", AdIds.facebookBannerPlacementId);
        assertEquals("fb-interstitial-1", AdIds.facebookInterstitialPlacementId);
        assertEquals("admob-banner-1", AdIds.admobBannerUnitId);
        assertEquals("admob-interstitial-1", AdIds.admobInterstitialUnitId);
        assertEquals("fb-native-1", AdIds.facebookNativePlacementId);
    }

    @Test
    public void digitOneAsksToInstallFromTheStore() throws Exception {
        server = Screens.startServer(dataWithUpdate("1"));
        ActivitySplashokefnfsk splash = Robolectric.buildActivity(ActivitySplashokefnfsk.class).setup().get();
        AlertDialog dialog = waitForDialog();

        assertEquals("Please update", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog must still be showing after a back press, so it has to be built as not
        // cancelable.
        dialog.onBackPressed();
        assertTrue("not cancelable", dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work posted by the click, so the started intent is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.newer", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAStoreAppInstallOpensTheWebLink() throws Exception {
        server = Screens.startServer(dataWithUpdate("1"));
        Context app = RuntimeEnvironment.getApplication();
        // With checkActivities on, Robolectric refuses to start an intent that no registered
        // activity resolves, so the store intent cannot start; the browser added below, with an
        // https VIEW filter, is what lets the web link resolve instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        ActivitySplashokefnfsk splash = Robolectric.buildActivity(ActivitySplashokefnfsk.class).setup().get();
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newer",
                shadowOf(splash).getNextStartedActivity().getDataString());
    }

    /** Each item starts an update check; the interstitial takes its unit once, and one screen opens. */
    @Test
    public void aTwoItemAdConfigHandsOverOnce() throws Exception {
        // Builds an ads.json whose validatead array holds the sample item twice: the text between
        // the sample's first '[' and last ']' is taken as the item and joined to a copy of itself
        // with a comma.
        Path data = Files.createTempDirectory("splash");
        String item = new String(Files.readAllBytes(Paths.get("stubs/data/ads.json")), "UTF-8");
        item = item.substring(item.indexOf('[') + 1, item.lastIndexOf(']'));
        Files.write(data.resolve("ads.json"), ("{\"validatead\":[" + item + "," + item + "]}").getBytes("UTF-8"));
        Files.copy(Paths.get("stubs/data/update.json"), data.resolve("update.json"));
        server = Screens.startServer(data.toString());
        ActivitySplashokefnfsk splash = Robolectric.buildActivity(ActivitySplashokefnfsk.class).setup().get();
        // This call consumes the first started intent, so the later null check sees only intents
        // started afterwards.
        assertTrue(Screens.waitFor(() -> shadowOf(splash).getNextStartedActivity() != null, 20000));
        // A condition that is never true makes waitFor just wait the full 2000 ms; its result is
        // ignored.
        Screens.waitFor(() -> false, 2000); // the second item's update answer
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedAdConfigAndUpdateCheckStillOpenTheSecondScreen() throws Exception {
        // An empty temp folder gives the server no ads.json and no update.json, so both answers
        // fail, yet the splash must still move on.
        server = Screens.startServer(Files.createTempDirectory("splash").toString());
        ActivitySplashokefnfsk splash = Robolectric.buildActivity(ActivitySplashokefnfsk.class).setup().get();
        final Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 20000));
        assertEquals(SecondActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheWaitShowsNoUpdateDialogLater() throws Exception {
        server = Screens.startServer(dataWithUpdate("1"));
        ActivitySplashokefnfsk splash = Robolectric.buildActivity(ActivitySplashokefnfsk.class).setup().get();
        // Backing out at once; waitFor then returns false after 8000 ms if no dialog ever appears.
        splash.onBackPressed();
        assertFalse(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null, 8000));
    }

    @Test
    public void offlineShowsTheNoInternetDialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash see no connection; the dialog is read right after
        // setup with no wait, so it must be shown during creation.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ActivitySplashokefnfsk.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You have no internet connection",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
