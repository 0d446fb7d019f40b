// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a delivered message read from its
// intent extras; the notification part is the extras "gcm.notification.title" and "gcm.notification.body".
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private static final String EXTRA_TITLE = "gcm.notification.title";
    private static final String EXTRA_BODY = "gcm.notification.body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /** The notification part, or null when the message carries neither a title nor a body. */
    public Notification getNotification() {
        String title = bundle.getString(EXTRA_TITLE);
        String body = bundle.getString(EXTRA_BODY);
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
