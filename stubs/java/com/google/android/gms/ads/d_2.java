package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad size (not served by any registry); a is the standard banner.
 */
public class d_2 {
    public static final d_2 a = new d_2(320, 50);

    final int width;
    final int height;

    d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
