package com.tortaza.bond.videos.imageloader;

import android.content.Context;

import java.io.File;

/**
 * Image files kept in the app's cache folder, one file per URL.
 */
public class FileCache {

    private final File cacheDir;

    public FileCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();
    }

    /**
     * The file for the URL, named by the URL's hash; it may not exist yet.
     */
    public File getFile(String url) {
        return new File(cacheDir, String.valueOf(url.hashCode()));
    }
}
