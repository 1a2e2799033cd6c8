package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request (not served by any registry); it carries nothing.
 */
public class c_2 {

    /** The request builder; a() builds. */
    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
