package com.onesignal;

/**
 * Stand-in for OneSignal's notification (not served by any registry): d is its payload.
 */
public class OSNotification {
    public OSNotificationPayload d;

    public OSNotification(OSNotificationPayload payload) {
        d = payload;
    }
}
