package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's interstitial (not served by any registry). It serves no ads: a load fails
 * later on the main thread, a() (is loaded) is always false and b() (show) does nothing. Like the
 * real one, it takes its ad unit once: a second a(String) throws IllegalStateException.
 */
public class h implements NoFill.Source {
    private a_2 listener;
    private String adUnitId;

    public h(Context context) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }

    public void a(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit is already set");
        }
        this.adUnitId = adUnitId;
    }

    public void a(c_2 request) {
        NoFill.report(this);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public a_2 listener() {
        return listener;
    }
}
