package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Facebook Audience Network stand-in: this plain stand-in serves no ads, so every
 * load ends in the listener's error callback, posted later on the main thread.
 */
final class NoFill {

    private NoFill() {
    }

    /** The listener is read when the error is delivered, so one set after the load hears it. */
    interface Source extends a_2 {
        d listener();
    }

    static void report(final Source ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                d listener = ad.listener();
                if (listener != null) {
                    listener.a(ad, c.a);
                }
            }
        });
    }
}
