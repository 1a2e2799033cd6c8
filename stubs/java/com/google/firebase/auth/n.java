package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's token result type (not served by any registry); only
 * com/google/firebase/a/a_2.java names it, so it is empty.
 */
public class n {
}
