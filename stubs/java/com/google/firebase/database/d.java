package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for a Firebase Realtime Database reference (see f). a(path) is a child reference;
 * a(listener) reads the value once on a background thread and answers the listener on the main
 * thread: its data, or cancelled when no URL is set or no answer comes.
 */
public class d {
    private final String path;

    d(String path) {
        this.path = path;
    }

    public d a(String child) {
        return new d(path.isEmpty() ? child : path + "/" + child);
    }

    public m a(final m listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object value = read();
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (value instanceof b) {
                            listener.a((b) value);
                        } else {
                            listener.a(new a(key(), value));
                        }
                    }
                });
            }
        }).start();
        return listener;
    }

    private String key() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The value at this path, or the error that cancels the listener. */
    private Object read() {
        String base = System.getProperty(f.URL_SETTING);
        if (base == null || base.isEmpty()) {
            return new b("No database URL set in " + f.URL_SETTING);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path + ".json").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new b("HTTP " + connection.getResponseCode() + " for " + path);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // A JSON value of any kind: wrapping it in an array lets the parser read it.
            return new JSONArray("[" + body.toString("UTF-8") + "]").opt(0);
        } catch (IOException | JSONException e) {
            return new b(e.toString());
        }
    }
}
