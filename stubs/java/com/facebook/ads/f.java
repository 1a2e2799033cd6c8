package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's banner size (not served by any registry); c is the
 * 50 dp high banner.
 */
public class f {
    public static final f c = new f(50);

    final int height;

    f(int height) {
        this.height = height;
    }
}
