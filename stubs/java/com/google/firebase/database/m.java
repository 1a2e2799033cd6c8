package com.google.firebase.database;

/**
 * Stand-in for Firebase's value listener (see f): a(snapshot) data changed, a(error) cancelled.
 */
public interface m {
    void a(a snapshot);

    void a(b error);
}
