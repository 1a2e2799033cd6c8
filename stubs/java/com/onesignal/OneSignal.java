package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the OneSignal push SDK (not served by any registry). It keeps the opened handler
 * given at init; the push service's part (a run or a test) hands it an opened notification
 * through handleNotificationOpen.
 */
public class OneSignal {

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static NotificationOpenedHandler openedHandler;

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static Builder b(Context context) {
        return new Builder();
    }

    /** Delivers an opened notification to the handler given at init; none before init. */
    public static void handleNotificationOpen(OSNotificationOpenResult result) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        }
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Whether a tapped notification launches the app; the stand-in shows none. */
        public Builder a(boolean autoPromptLocation) {
            return this;
        }

        /** init */
        public void a() {
            openedHandler = handler;
            Log.d("OneSignal", "initialized");
        }
    }
}
