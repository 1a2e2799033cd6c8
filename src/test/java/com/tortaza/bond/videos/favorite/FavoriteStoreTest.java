/*
 * Exercises FavoriteStore on Robolectric's application context. Videos are saved as Video and read
 * back as VideoItem, whose getters carry the saved fields, with the duration returned by
 * getSubtitle. The second test wraps the context so that the shared FavoritesHelper singleton must
 * reopen the database, and the favourite saved earlier is still listed.
 */
package com.tortaza.bond.videos.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.tortaza.bond.videos.model.Video;
import com.tortaza.bond.videos.model.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The favourites database: save, remove and list, and favourites kept across a new store on the
 * same database.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteStoreTest {

    private static Video video(String id, String title) {
        Video video = new Video();
        video.setId(id);
        video.setCatId("1");
        video.setCategoryName("Music");
        video.setVideoUrl("https://example.org/" + id);
        video.setVideoId("yt" + id);
        video.setVideoTitle(title);
        video.setVideoDuration("0" + id + ":00");
        video.setVideoDescription("About " + title);
        video.setVideoThumbnail(id + ".png");
        return video;
    }

    @Test
    public void savesReplacesRemovesAndListsInSavingOrder() {
        FavoriteStore store = new FavoriteStore(RuntimeEnvironment.getApplication());
        store.addFavorite(video("1", "First"));
        // An apostrophe and double quotes in the title check that quote characters are saved and
        // read back unchanged.
        store.addFavorite(video("2", "Second's \"quoted\" title"));
        store.addFavorite(video("1", "First, saved again"));
        List<VideoItem> favorites = store.getFavorites();
        assertEquals(2, favorites.size());
        // Saving again replaces the earlier save, which then counts as the newest.
        assertEquals("Second's \"quoted\" title", favorites.get(0).getVideoTitle());
        VideoItem first = favorites.get(1);
        assertEquals("1", first.getId());
        assertEquals("First, saved again", first.getVideoTitle());
        assertEquals("yt1", first.getVideoId());
        assertEquals("https://example.org/1", first.getVideoUrl());
        assertEquals("1.png", first.getVideoThumbnail());
        assertEquals("About First, saved again", first.getDescription());
        assertEquals("01:00", first.getSubtitle());
        assertEquals("Music", first.getCategoryName());

        // Removal is by the id string; the remaining favourite is unaffected.
        store.removeFavorite("1");
        assertFalse(store.isFavorite("1"));
        assertTrue(store.isFavorite("2"));
        assertEquals(1, store.getFavorites().size());
    }

    @Test
    public void aNewStoreOnTheSameDatabaseStillListsTheFavourite() {
        Context app = RuntimeEnvironment.getApplication();
        new FavoriteStore(app).addFavorite(video("7", "Kept"));
        // Another application context makes the helper open the database file anew, as after a restart.
        Context restarted = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        FavoriteStore reopened = new FavoriteStore(restarted);
        // The new context is taken as a new application, so the helper is not ready until the
        // first read opens the database again.
        assertFalse(FavoriteStore.FavoritesHelper.INSTANCE.isReady());
        assertEquals("Kept", reopened.getFavorites().get(0).getVideoTitle());
        assertTrue(FavoriteStore.FavoritesHelper.INSTANCE.isReady());
    }
}
