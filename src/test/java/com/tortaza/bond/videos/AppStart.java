/*
 * Starts the app from its launcher activity under Robolectric against the stub API server and
 * prints each screen's visible texts. It follows the chain of started activities, building each
 * one from the intent its predecessor started. It stops when SecondActivity shows or nothing
 * starts within 30 seconds. The finally block stops the server on every exit path.
 */
package com.tortaza.bond.videos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/**
 * The app's start (see README): the stub API server with the sample data in stubs/data, the
 * Firebase stand-in pointed at it, then the app under Robolectric from its manifest, printing
 * each screen that opens until the splash hands over to the second screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = Screens.startServer("stubs/data");
        PlaceholderStrings.serverUrl = "";
        System.out.println("Stub API server: " + server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            // The launch intent comes from the manifest's launcher entry, so the first screen is
            // whatever the manifest names.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // setup() takes the activity through create, start and resume.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            while (true) {
                show(activity);
                if (activity instanceof SecondActivity) {
                    break;
                }
                final Activity current = activity;
                // A one-slot array is used because the lambda can only capture effectively final
                // locals but must hand back the intent.
                final Intent[] next = new Intent[1];
                // waitFor also advances the device clock, so an activity started after a posted
                // delay is still caught within the 30000 ms.
                if (!Screens.waitFor(() -> (next[0] = shadowOf(current).getNextStartedActivity()) != null, 30000)) {
                    // When nothing started, the texts of a still-showing dialog are printed to
                    // show where the start stopped.
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    System.out.println("Nothing more opened." + (dialog != null && dialog.isShowing()
                            ? " Dialog: " + Screens.texts(dialog.getWindow().getDecorView()) : ""));
                    return;
                }
                System.out.println("API base (PlaceholderStrings.serverUrl): " + PlaceholderStrings.serverUrl);
                activity = Robolectric.buildActivity(
                        Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("== Screen " + activity.getClass().getSimpleName() + " (title \"" + activity.getTitle()
                + "\"): " + Screens.texts(activity.getWindow().getDecorView()));
    }
}
