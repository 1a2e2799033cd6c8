package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the AdMob stand-in: this plain stand-in serves no ads, so every load ends in the
 * listener's failure callback, posted later on the main thread.
 */
final class NoFill {
    /** AdMob's "no fill" error code. */
    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    /** The listener is read when the failure is delivered, so one set after the load hears it. */
    interface Source {
        a_2 listener();
    }

    static void report(final Source ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                a_2 listener = ad.listener();
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
