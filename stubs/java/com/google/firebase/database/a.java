package com.google.firebase.database;

/**
 * Stand-in for Firebase's data snapshot (see f): a(Class) the value, null when absent or of
 * another type; b() the key.
 */
public class a {
    private final String key;
    private final Object value;

    a(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public <T> T a(Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public String b() {
        return key;
    }
}
