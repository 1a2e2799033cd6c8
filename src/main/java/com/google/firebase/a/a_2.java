/*
 * Single-method interface: a(refresh) returns an e typed by n.
 */
package com.google.firebase.a;

import com.google.android.gms.c.e;
import com.google.firebase.auth.n;

public interface a_2 {
    e<n> a(boolean refresh);
}
