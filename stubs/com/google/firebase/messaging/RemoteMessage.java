// Stand-in for Firebase Cloud Messaging's message: a sender, a data map and an optional
// notification.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        /** The notification's body. */
        public String a() {
            return body;
        }
    }

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** A null notification body makes a message without a notification. */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data;
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    /** The sender. */
    public String g() {
        return from;
    }

    /** The data payload. */
    public Map<String, String> f() {
        return data;
    }

    /** The notification, or null when the message has none. */
    public Notification j() {
        return notification;
    }
}
