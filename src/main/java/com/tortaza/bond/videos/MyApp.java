/*
 * Initializes OneSignal push notifications when the application process starts and logs details
 * when the user opens a notification by tapping it.
 */
package com.tortaza.bond.videos;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class MyApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.DEBUG, OneSignal.LOG_LEVEL.NONE);
        // The handler is registered on the builder before the final a() call, so openings are
        // routed to NotificationHandler.
        OneSignal.b(this)
                .setNotificationOpenedHandler(new NotificationHandler())
                .a(true)
                .a();
    }

    private class NotificationHandler implements OneSignal.NotificationOpenedHandler {
        // This fires when a notification is opened by tapping on it.
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.b.a;


            // Get custom datas from notification
            JSONObject data = result.a.d.f;
            if (data != null) {
                // optString with a null fallback returns null when "customkey" is absent, so
                // nothing is logged in that case.
                String customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }

            // Only ActionTaken results log the value of result.b.b.
            if (actionType == OSNotificationAction.ActionType.ActionTaken) {
                Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);
            }
        }
    }
}
