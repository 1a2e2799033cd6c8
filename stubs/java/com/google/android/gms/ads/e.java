package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's banner view (not served by any registry). It serves no ads: a(c_2) loads
 * and fails later on the main thread; a() resumes, b() pauses, c() destroys.
 */
public class e extends FrameLayout implements NoFill.Source {
    private a_2 listener;
    private boolean destroyed;

    public e(Context context) {
        super(context);
    }

    public void setAdSize(d_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public a_2 listener() {
        return listener;
    }

    public void a(c_2 request) {
        if (!destroyed) {
            NoFill.report(this);
        }
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
        destroyed = true;
        listener = null;
    }
}
