package com.tortaza.bond.videos;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.f;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Helpers for the start and the tests: the stub API server with the sample data, the main
 * looper run until something happens, and the texts a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the stub server on a free port and points the database setting and the API base at it. */
    public static ApiServer startServer(String dataDir) throws Exception {
        ApiServer server = new ApiServer(Paths.get(dataDir), 0);
        server.start();
        System.setProperty(f.URL_SETTING, server.databaseUrl());
        PlaceholderStrings.serverUrl = server.baseUrl();
        return server;
    }

    /**
     * Runs the main looper until the condition holds, letting real time pass for other threads and
     * moving the device clock on with it, so that delayed messages come due.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(50);
        }
    }

    /** The texts of the shown text views and buttons below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
