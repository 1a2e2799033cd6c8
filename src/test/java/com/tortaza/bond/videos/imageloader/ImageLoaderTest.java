package com.tortaza.bond.videos.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.tortaza.bond.videos.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import stubserver.ApiServer;

/**
 * The app's own ImageLoader takes the memory cache, then the file cache, then the network,
 * and down-samples large images.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private ApiServer server;
    private Activity activity;
    private ImageLoader loader;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer("stubs/data");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        loader = new ImageLoader(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private Bitmap display(String url) throws Exception {
        ImageView view = new ImageView(activity);
        loader.displayImage(url, view);
        assertTrue(Screens.waitFor(() -> shown(view) != null && shown(view).getWidth() != 32, 15000));
        return shown(view);
    }

    @Test
    public void networkFillsTheFileCacheAndTheMemoryCacheAnswersAtOnce() throws Exception {
        String url = server.baseUrl() + "upload/thumbs/cooking.png";
        assertTrue(!loader.fileCache.getFile(url).exists());
        Bitmap downloaded = display(url);
        assertEquals(320, downloaded.getWidth());
        assertTrue(loader.fileCache.getFile(url).exists());

        ImageView again = new ImageView(activity);
        loader.displayImage(url, again);
        assertSame(downloaded, shown(again));
    }

    @Test
    public void theFileCacheComesBeforeTheNetworkAndLargeImagesAreDownSampled() throws Exception {
        String url = server.baseUrl() + "upload/thumbs/not-on-the-server.png";
        File cached = loader.fileCache.getFile(url);
        ImageIO.write(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB), "png", cached);

        String path = cached.toPath().toRealPath().toString();
        Bitmap bitmap = display(url);
        assertEquals(250, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
        try (Stream<Path> handles = Files.list(Paths.get("/proc/self/fd"))) {
            assertEquals("handles left open on the cached file", 0, handles.filter(handle -> {
                try {
                    return Files.readSymbolicLink(handle).toString().startsWith(path);
                } catch (IOException gone) {
                    return false;
                }
            }).count());
        }
    }
}
