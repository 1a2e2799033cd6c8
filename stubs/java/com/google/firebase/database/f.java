package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database (Google's SDK is not on the registries this build
 * uses). A working replacement: values are read from the database URL that the system property
 * "firebase.database.url" gives, in Firebase's REST form (GET &lt;url&gt;&lt;path&gt;.json).
 */
public class f {
    public static final String URL_SETTING = "firebase.database.url";
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    /** The root reference. */
    public d b() {
        return new d("");
    }
}
