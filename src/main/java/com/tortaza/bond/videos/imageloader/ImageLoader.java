/*
 * Loads images by URL into ImageViews from a soft-referenced memory cache, then a file cache, then
 * an HTTP download run on five worker threads. displayImage runs on the UI thread. It records the
 * URL the view now wants and either shows a cached bitmap at once or shows the placeholder and
 * queues a PhotosLoader. The worker decodes the file copy, downloading it first if needed, caches
 * the bitmap and posts a BitmapDisplayer to the view's Activity. The shared view-to-URL map lets
 * each stage drop work for a view that has since asked for another URL.
 */
package com.tortaza.bond.videos.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.tortaza.bond.videos.R;
import com.tortaza.bond.videos.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    /**
     * Each ImageLoader has its own five-thread pool and memory cache. Every adapter shown builds
     * its own loader.
     */
    ExecutorService executor;
    MemoryCache memoryCache = new MemoryCache();
    final int placeholderRes = R.drawable.ic_thumbnail;
    FileCache fileCache;
    /**
     * Holds the latest URL requested for each view. Weak keys let entries go once a view is no
     * longer referenced, and the synchronized wrapper is needed because workers read while the UI
     * thread writes.
     */
    private Map<ImageView, String> imageUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public ImageLoader(Context context) {
        fileCache = new FileCache(context);
        executor = Executors.newFixedThreadPool(5);
    }

    class PhotosLoader implements Runnable {
        ImageLoader.PhotoToLoad photoToLoad;

        PhotosLoader(ImageLoader.PhotoToLoad photoToLoad) {
            this.photoToLoad = photoToLoad;
        }

        @Override
        public void run() {
            // The check before the download skips work for a view that now wants another URL. The
            // check after it keeps a stale bitmap from being posted.
            if (isImageViewReused(this.photoToLoad))
                return;
            Bitmap bmp = downloadBitmap(this.photoToLoad.url);
            // The result is cached even when the view has moved on. A failed download stores a
            // reference holding null, so the next request for that URL misses and is queued again.
            memoryCache.put(this.photoToLoad.url, bmp);
            if (isImageViewReused(this.photoToLoad))
                return;
            // The view's context must be an Activity, or this cast throws and the task ends
            // without display.
            Activity activity = (Activity) this.photoToLoad.imageView.getContext();
            activity.runOnUiThread(new BitmapDisplayer(bmp, this.photoToLoad));
        }
    }

    /**
     * Opens the file twice, first reading only the bounds and then the pixels, subsampled by a
     * power of two. A missing or unreadable file gives null, which downloadBitmap treats as a
     * cache miss.
     */
    private Bitmap decodeFile(File file) {
        try {
            BitmapFactory.Options o2 = new BitmapFactory.Options();
        // Decode image size
            o2.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, o2);
            boundsStream.close();
        // The new size we want to scale to
            int REQUIRED_SIZE = 150;
        // Find the correct scale value. It should be the power of 2.
            int width_tmp = o2.outWidth, height_tmp = o2.outHeight;
            // scale doubles while both halved sides stay at least 150. For a 640x480 image,
            // 320x240 passes and 160x120 fails on height, so scale is 2. Images under 300 on a
            // side keep scale 1.
            int scale = 1;
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE)
                    break;
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
        // Decode with inSampleSize
            BitmapFactory.Options o3 = new BitmapFactory.Options();
            o3.inSampleSize = scale;
            FileInputStream stream = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, o3);
            stream.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The file for a URL comes from FileCache. A web download overwrites it before decoding.
     */
    private Bitmap downloadBitmap(String url) {
        File f = fileCache.getFile(url);
        //from file cache
        Bitmap b = decodeFile(f);
        if (b != null)
            return b;
        //from web
        try {
            Bitmap bitmap = null;
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            // Connect and read each time out after 30 seconds. A timeout lands in the catch below
            // and yields null.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            InputStream is = conn.getInputStream();
            // The response is saved to the cache file and decoded from disk, so it gets the same
            // scaling and the next load hits the file. Any exception gives null and drops the
            // partly written file.
            OutputStream os = new FileOutputStream(f);
            try {
                StreamUtils.copyStream(is, os);
            } finally {
                os.close();
                is.close();
                conn.disconnect();
            }
            bitmap = decodeFile(f);
            return bitmap;
        } catch (Exception ex) {
           ex.printStackTrace();
           f.delete();
           return null;
        }
    }

    private class PhotoToLoad {

        public String url;
        public ImageView imageView;

        public PhotoToLoad(String u, ImageView i) {
            url = u;
            imageView = i;
        }
    }

    private void queuePhoto(String url, ImageView imageView) {
        executor.submit(new PhotosLoader(new PhotoToLoad(url, imageView)));
    }

    public void displayImage(String url, ImageView imageView) {
        // The URL is recorded first so that any pending load for this view for an earlier URL now
        // fails isImageViewReused.
        imageUrls.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
        else {
            queuePhoto(url, imageView);
            // The placeholder stays until a BitmapDisplayer replaces it. If the download fails it
            // stays in place.
            imageView.setImageResource(placeholderRes);
        }
    }

    /**
     * Used to display bitmap in the UI thread
     */
    class BitmapDisplayer implements Runnable {
        Bitmap bitmap;
        ImageLoader.PhotoToLoad photoToLoad;

        public BitmapDisplayer(Bitmap b, ImageLoader.PhotoToLoad p) {
            bitmap = b;
            photoToLoad = p;
        }

        @Override
        public void run() {
            // Checked again on the UI thread because the view may have been rebound between
            // posting and running.
            if (isImageViewReused(photoToLoad))
                return;
            if (bitmap != null)
                photoToLoad.imageView.setImageBitmap(bitmap);
        }
    }

    boolean isImageViewReused(ImageLoader.PhotoToLoad photoToLoad) {
        String tag = imageUrls.get(photoToLoad.imageView);
        // A view counts as reused when the map holds no URL for it or holds a different one.
        if (tag == null || !tag.equals(photoToLoad.url))
            return true;
        return false;
    }
}
