/*
 * Maps image URLs to bitmaps held through soft references, which the garbage collector may clear
 * under memory pressure. A cleared entry then reads as null, the same as an absent key.
 */
package com.tortaza.bond.videos.imageloader;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class MemoryCache {
    private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

    /** Synchronized, as the UI thread reads while the loader's worker threads write. */
    public synchronized Bitmap get(String id) {
        if (!cache.containsKey(id))
            return null;
        SoftReference<Bitmap> ref = cache.get(id);
        return ref.get();
    }

    public synchronized void put(String id, Bitmap bitmap) {
        // A later put for the same id replaces the earlier reference.
        cache.put(id, new SoftReference<Bitmap>(bitmap));
    }
}
