package com.onesignal;

/**
 * Stand-in for OneSignal's opened-notification result (not served by any registry): a is the
 * notification, b the action taken.
 */
public class OSNotificationOpenResult {
    public OSNotification a;
    public OSNotificationAction b;

    public OSNotificationOpenResult(OSNotification notification, OSNotificationAction action) {
        a = notification;
        b = action;
    }
}
