package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's banner view (not served by any registry). It serves no
 * ads: a() loads and fails later on the main thread; b() destroys.
 */
public class g extends FrameLayout implements NoFill.Source {
    private d listener;
    private boolean destroyed;

    public g(Context context, String placementId, f adSize) {
        super(context);
    }

    public void setAdListener(d listener) {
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
}
