package com.nortetia.unigeemf.firebase;

import androidx.core.app.JobIntentService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Proposition;
import com.nortetia.unigeemf.receiver.AlarmNotificationReceiver;

import timber.log.Timber;

import java.util.Calendar;

/**
 * Service for receiving the firebase messages
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Check if the message contains a notification payload.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Check if message really contains a notification payload.
            // Make sure we have everything around to process request
            if (remoteMessage != null && remoteMessage.getNotification() != null) {

                // Notify user of received message
                Timber.d("Message Notification title: %s", remoteMessage.getNotification().getTitle());
                Timber.d("Message Notification Body: %s", remoteMessage.getNotification().getBody());

                // Obtain information from message
                String title = remoteMessage.getNotification().getTitle();
                String proposition = remoteMessage.getNotification().getBody();

                // Create a new proposition and make sure its stored on the disk for the other services
                Proposition propositionEntity = new Proposition();
                // Title and body are stored even when null. The notification receiver later skips
                // a row whose body is null and uses a default title when the title is empty.
                propositionEntity.setProposition(proposition);
                propositionEntity.setTitle(title);
                // The insert has to finish before the alarm fires. The receiver reads the row with
                // the highest id, not anything carried in the intent.
                AppDatabase.getInstance(this).getPropositionDao().insert(propositionEntity);

                // Show notification.
                Intent receiverIntent = new Intent(this, AlarmNotificationReceiver.class);
                // Any type other than "DAILY" makes the receiver post under notification id 2,
                // leaving the daily id 1 alone.
                receiverIntent.setType("SNOOZE");
                // Request code 1 with FLAG_UPDATE_CURRENT reuses one pending broadcast. A second
                // message before the alarm fires replaces the pending alarm rather than adding
                // another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // The trigger time is now, so the receiver runs almost at once; RTC_WAKEUP wakes
                // the device if it is asleep.
                alarmManager.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(), pendingIntent);
            }

        } catch (Exception e) {
            Timber.e(e, "Could not send firebase notification.");
        }
    }

    @Override
    public void onNewToken(String token) {
        Timber.d("Refreshed token: %s", token);
        super.onNewToken(token);
        sendRegistrationToServer(token);
    }

    /**
     * Persist token to the server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // Start the service that executes the token upload as this may call the API
        Intent intent = new Intent(getApplicationContext(), FirebaseUploadService.class);
        intent.putExtra("token", token);
        // Job id 1003 differs from 1002 and 1004, which are used for the fetch and config
        // services.
        JobIntentService.enqueueWork(getApplicationContext(), FirebaseUploadService.class, 1003, intent);
    }
}
