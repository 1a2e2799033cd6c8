package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad error (not served by any registry).
 */
public class c {
    public static final c a = new c(1001, "No fill");

    private final int code;
    private final String message;

    public c(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
