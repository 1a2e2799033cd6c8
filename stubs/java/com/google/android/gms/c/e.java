package com.google.android.gms.c;

/**
 * Stand-in for Google Play services' task type (not served by any registry); only
 * com/google/firebase/a/a_2.java names it, so it is empty.
 */
public interface e<T> {
}
