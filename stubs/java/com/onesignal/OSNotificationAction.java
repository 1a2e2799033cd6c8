package com.onesignal;

/**
 * Stand-in for OneSignal's notification action (not served by any registry): a is its type, b
 * the id of the tapped button.
 */
public class OSNotificationAction {

    public enum ActionType {
        Opened, ActionTaken
    }

    public ActionType a;
    public String b;

    public OSNotificationAction(ActionType type, String actionId) {
        a = type;
        b = actionId;
    }
}
