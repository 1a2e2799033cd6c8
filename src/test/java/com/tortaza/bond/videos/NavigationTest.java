/*
 * Drives SecondActivity, ThirdActivity and Main2Activity under Robolectric. It checks the
 * activities they start, the rating dialog shown on back, the bundled video list and the banner
 * containers. Views are found by their shown text, and each click is followed by reading the
 * intent the screen started. Dialog button clicks are read only after the main looper is idled.
 */
package com.tortaza.bond.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tortaza.bond.videos.model.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The second, third and bundled-list screens, and their ads.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Casts whatever text view matches, so a match that is not a Button throws ClassCastException.
     */
    private static Button button(Activity activity, String text) {
        return (Button) find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that returns the first view, in child order, whose text equals the string
     * exactly, or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the latest alert dialog after back, so the caller clicks the dialog that back
     * brought up.
     */
    private static AlertDialog rateDialog(SecondActivity second) {
        second.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void secondScreenStartsTheThirdAndBackAsksForARating() {
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        button(second, "Start").performClick();
        assertEquals(ThirdActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        rateDialog(second).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the store page for this package id.
        assertEquals("market://details?id=com.tortaza.bond.videos", shadowOf(second).getNextStartedActivity().getDataString());

        rateDialog(second).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("i wanna stay on this page", ShadowToast.getTextOfLatestToast());
        // The negative button only shows a toast, and the activity keeps running.
        assertFalse(second.isFinishing());

        rateDialog(second).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Yes i wanna exit", ShadowToast.getTextOfLatestToast());
        // The neutral button shows its own toast and finishes the activity, so it is checked last
        // of the three.
        assertTrue(second.isFinishing());
    }

    @Test
    public void bannersWithoutAnAdLeaveTheContentInsideTheWindow() {
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        Button start = button(second, "Start");
        int[] at = new int[2];
        // These are window coordinates: at[1] is the button's top, so at[1] plus its height is its
        // bottom edge, which must fit inside the decor view.
        start.getLocationInWindow(at);
        assertTrue(start.getHeight() > 0);
        assertTrue(at[1] + start.getHeight() <= second.getWindow().getDecorView().getHeight());
    }

    @Test
    public void thirdScreenOpensBothCollectionsAndBackRestartsTheSecond() {
        ThirdActivity third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        button(third, "Collection 1").performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        button(third, "Collection 2").performClick();
        assertEquals(Main2Activity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());

        third.onBackPressed();
        Intent back = shadowOf(third).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), back.getComponent().getClassName());
        // This is exact equality: these two flags and no others, so the second screen starts as
        // the only activity of a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
        assertTrue(third.isFinishing());
    }

    @Test
    public void bundledListShowsTheTitlesAndOpensTheTappedUrl() {
        Main2Activity list = Robolectric.buildActivity(Main2Activity.class).setup().get();
        String[] titles = list.getResources().getStringArray(R.array.videos_title);
        String[] urls = list.getResources().getStringArray(R.array.videos_url);
        // At least three titles are needed so the click on position 1 below hits a real row.
        assertTrue(titles.length >= 3);
        ListView listView = (ListView) list.findViewById(R.id.malist);
        assertEquals(titles.length, listView.getAdapter().getCount());

        for (int i = 0; i < titles.length; i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.mytitle)).getText().toString());
            VideoItem item = list.videos.get(i);
            // The thumbnail is built from everything after the first "v=" in the URL, so a URL
            // ending in v=abc gives the path vi/abc/hqdefault.jpg.
            assertEquals("http://img.youtube.com/vi/" + urls[i].substring(urls[i].indexOf("v=") + 2) + "/hqdefault.jpg",
                    item.getVideoThumbnail());
        }
        // Position 1 and id 1 is the second row, and its URL must be the data of the view intent.
        listView.performItemClick(null, 1, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(urls[1], open.getDataString());
    }

    @Test
    public void failedFacebookBannersFallBackToAdMobWhoseFailureHidesItsContainer() {
        Class<?>[] screens = {SecondActivity.class, ThirdActivity.class, Main2Activity.class};
        for (Class<?> screen : screens) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            View admob = controller.get().findViewById(R.id.admobbanner_container);
            // setup() ran the main looper: the Facebook error, then the AdMob load and its error.
            assertEquals(screen.getSimpleName(), View.GONE, admob.getVisibility());
            // Runs pause, resume and the full teardown on each screen after the check; any
            // exception there fails the test.
            controller.pause().resume().pause().stop().destroy();
        }
    }
}
