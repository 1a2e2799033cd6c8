package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener (not served by any registry): every callback is empty unless
 * overridden. a(int) is the failed load, b() the loaded ad, c() the closed ad.
 */
public abstract class a_2 {
    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }
}
