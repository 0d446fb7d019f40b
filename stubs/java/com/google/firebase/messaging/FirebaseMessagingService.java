// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService. Without Play services
// nothing pushes messages, so this Service takes the intents Play services would deliver:
//   - a message: action "com.google.firebase.MESSAGING_EVENT" with the extras "gcm.notification.title"
//     and "gcm.notification.body" -> onMessageReceived(RemoteMessage);
//   - a new token: action "com.google.firebase.messaging.NEW_TOKEN" with the extra "token"
//     -> onNewToken(String).
// Each intent is handled on the main thread in onStartCommand, then the start is stopped.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    private static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            } else if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
