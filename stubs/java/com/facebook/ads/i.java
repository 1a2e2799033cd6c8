package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's interstitial (not served by any registry). It serves
 * no ads: a() loads and fails later on the main thread, c() (is loaded) is always false, d()
 * (show) does nothing, b() destroys.
 */
public class i implements NoFill.Source {
    private k listener;
    private boolean destroyed;

    public i(Context context, String placementId) {
    }

    public void a(k listener) {
        this.listener = listener;
    }

    @Override
    public d listener() {
        return destroyed ? null : listener;
    }

    public void a() {
        NoFill.report(this);
    }

    public void b() {
        destroyed = true;
    }

    public boolean c() {
        return false;
    }

    public void d() {
    }
}
