package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's AdChoices view (not served by any registry).
 */
public class b extends View {
    public b(Context context, n nativeAd, boolean expandable) {
        super(context);
    }
}
