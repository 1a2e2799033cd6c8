package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad type (not served by any registry).
 */
public interface a_2 {
}
