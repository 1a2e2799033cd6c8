/*
 * Checks the start-up wiring from the manifest under Robolectric: the application object is MyApp,
 * the package's launch intent targets the splash activity, and a splash built from that same
 * launch intent has its window shown.
 */
package com.tortaza.bond.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start as the manifest sets it up: MyApp is the application and the launcher opens the
 * splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void manifestStartsMyAppThenTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivitySplashokefnfsk.class.getName(), launch.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(ActivitySplashokefnfsk.class, launch).setup().get().getWindow()
                .getDecorView().isShown());
    }
}
