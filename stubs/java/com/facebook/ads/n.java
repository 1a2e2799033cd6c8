package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for Facebook Audience Network's native ad (not served by any registry). It serves no
 * ads: c() loads and fails later on the main thread, so it never has a title, body, social
 * context, call to action (g, h, j, i) or icon (e) to show.
 */
public class n implements NoFill.Source {
    private d listener;

    public n(Context context, String placementId) {
    }

    public void a(d listener) {
        this.listener = listener;
    }

    @Override
    public d listener() {
        return listener;
    }

    public void c() {
        NoFill.report(this);
    }

    public String g() {
        return null;
    }

    public String h() {
        return null;
    }

    public String i() {
        return null;
    }

    public String j() {
        return null;
    }

    public String e() {
        return null;
    }

    /** Shows the icon at the given address in the view; with no ad there is none to show. */
    public static void a(String icon, ImageView view) {
    }

    public void a(View container, List<View> clickableViews) {
    }

    public void u() {
    }
}
