package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's interstitial listener (not served by any registry):
 * adds d(ad) displayed and e(ad) dismissed.
 */
public interface k extends d {
    void d(a_2 ad);

    void e(a_2 ad);
}
