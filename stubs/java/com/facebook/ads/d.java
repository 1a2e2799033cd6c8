package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad listener (not served by any registry): a(ad) loaded,
 * a(ad, error) failed, b(ad) clicked, c(ad) impression logged.
 */
public interface d {
    void a(a_2 ad);

    void a(a_2 ad, c error);

    void b(a_2 ad);

    void c(a_2 ad);
}
