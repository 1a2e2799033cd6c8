package com.google.firebase.database;

/**
 * Stand-in for Firebase's database error (see f).
 */
public class b {
    private final String message;

    b(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
