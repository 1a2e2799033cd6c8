/*
 * Feeds notification-open events to OneSignal and checks which lines reach the log tag
 * OneSignalExample.
 */
package com.tortaza.bond.videos;

import static org.junit.Assert.assertEquals;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * MyApp's handler, as the push service hands it opened notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static List<String> open(JSONObject data, OSNotificationAction.ActionType type, String button) {
        // Clearing first means the returned list holds only the lines logged for this one open.
        ShadowLog.clear();
        // The payload wraps the data object, which may be null; the action carries its type and
        // the pressed button's id.
        OneSignal.handleNotificationOpen(new OSNotificationOpenResult(
                new OSNotification(new OSNotificationPayload(data)), new OSNotificationAction(type, button)));
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void openedNotificationsLogTheCustomKeyAndTappedButtons() throws Exception {
        List<String> expected = new ArrayList<>();
        expected.add("customkey set with value: promo-7");
        // Data with customkey logs exactly one line with its value.
        assertEquals(expected, open(new JSONObject().put("customkey", "promo-7"), OSNotificationAction.ActionType.Opened, null));

        // Data without customkey, or no data at all, logs nothing for a plain open.
        assertEquals(new ArrayList<String>(), open(new JSONObject().put("other", "x"), OSNotificationAction.ActionType.Opened, null));
        assertEquals(new ArrayList<String>(), open(null, OSNotificationAction.ActionType.Opened, null));

        expected.clear();
        expected.add("Button pressed with id: like");
        // An ActionTaken open logs the button id even with no data.
        assertEquals(expected, open(null, OSNotificationAction.ActionType.ActionTaken, "like"));
    }
}
