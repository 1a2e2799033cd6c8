package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal's notification payload (not served by any registry): f is the
 * additional data.
 */
public class OSNotificationPayload {
    public JSONObject f;

    public OSNotificationPayload(JSONObject additionalData) {
        f = additionalData;
    }
}
