/*
 * Stores favourite videos as rows of one SQLite table keyed by the video's id, and reads them back
 * as VideoItem objects. Every method reaches the database through
 * FavoritesHelper.INSTANCE.database(), which opens it on first use. One open database is therefore
 * shared by every store made with the same application context. The constructor runs init first
 * because database() needs the helper that init creates.
 */
package com.tortaza.bond.videos.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tortaza.bond.videos.model.Video;
import com.tortaza.bond.videos.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved favourites, kept in an SQLite database so that they survive a restart.
 */
public class FavoriteStore {

    static final String DATABASE_NAME = "favorites.db";
    static final String TABLE = "favorite";

    public FavoriteStore(Context context) {
        // Any context may be passed, because init compares application contexts, so later stores
        // reuse the helper and the open database.
        FavoritesHelper.INSTANCE.init(context);
    }

    /**
     * Every favourite, oldest first.
     */
    public List<VideoItem> getFavorites() {
        List<VideoItem> favorites = new ArrayList<>();
        // Ordering by rowid gives save order. A replace deletes the old row and inserts a new one,
        // so re-saving a video moves it to the end.
        Cursor cursor = FavoritesHelper.INSTANCE.database().query(TABLE,
                new String[]{"id", "video_id", "title", "url", "thumbnail", "description", "duration", "category"},
                null, null, null, null, "rowid");
        // The getString indexes follow the column array above, so reordering one means reordering
        // the other.
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.setId(cursor.getString(0));
            item.setVideoId(cursor.getString(1));
            item.setVideoTitle(cursor.getString(2));
            item.setVideoUrl(cursor.getString(3));
            item.setVideoThumbnail(cursor.getString(4));
            item.setDescription(cursor.getString(5));
            // The duration column fills the subtitle.
            item.setSubtitle(cursor.getString(6));
            item.setCategoryName(cursor.getString(7));
            favorites.add(item);
        }
        cursor.close();
        return favorites;
    }

    public boolean isFavorite(String id) {
        Cursor cursor = FavoritesHelper.INSTANCE.database().query(TABLE, new String[]{"id"},
                "id = ?", new String[]{id}, null, null, null);
        // Since id is the primary key, at most one row matches, and moveToFirst is true when one
        // does.
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /**
     * Saves the video, replacing an earlier save of the same id.
     */
    public void addFavorite(Video video) {
        ContentValues values = new ContentValues();
        values.put("id", video.getId());
        values.put("video_id", video.getVideoId());
        values.put("title", video.getVideoTitle());
        values.put("url", video.getVideoUrl());
        values.put("thumbnail", video.getVideoThumbnail());
        values.put("description", video.getVideoDescription());
        values.put("duration", video.getVideoDuration());
        values.put("category", video.getCategoryName());
        // Replace swaps the whole row, so fields that are null on the new Video become null in the
        // store.
        FavoritesHelper.INSTANCE.database().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFavorite(String id) {
        // Removing an id that was never saved deletes no rows and raises nothing.
        FavoritesHelper.INSTANCE.database().delete(TABLE, "id = ?", new String[]{id});
    }

    /**
     * Holds the one open favourites database of the app: init gives it the app's context, load
     * opens it, and isReady tells whether it is open.
     */
    public enum FavoritesHelper {
        INSTANCE;

        private Context appContext;
        private SQLiteOpenHelper openHelper;
        private SQLiteDatabase database;

        public synchronized void init(Context context) {
            Context app = context.getApplicationContext();
            // This is a reference comparison: only a different application context builds a new
            // helper. Setting database to null makes the next database() call open through that
            // helper.
            if (app != appContext) {
                appContext = app;
                openHelper = new OpenHelper(app);
                database = null;
            }
        }

        public synchronized boolean isReady() {
            // The isOpen check means a database closed elsewhere is reopened by database() rather
            // than used.
            return database != null && database.isOpen();
        }

        public synchronized void load() {
            database = openHelper.getWritableDatabase();
        }

        synchronized SQLiteDatabase database() {
            if (!isReady()) {
                load();
            }
            return database;
        }
    }

    static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The primary key on id gives the uniqueness that isFavorite and the replace in
            // addFavorite rely on. onCreate runs only when the database file is first created.
            db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, video_id TEXT, title TEXT,"
                    + " url TEXT, thumbnail TEXT, description TEXT, duration TEXT, category TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
