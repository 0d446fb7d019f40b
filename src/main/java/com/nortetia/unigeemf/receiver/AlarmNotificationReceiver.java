package com.nortetia.unigeemf.receiver;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nortetia.unigeemf.R;
import com.nortetia.unigeemf.StartActivity;
import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Proposition;
import com.nortetia.unigeemf.firebase.FirebaseConfigService;
import com.nortetia.unigeemf.service.NotifyService;

import timber.log.Timber;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Alarm Notification Receiver builds up the notifications for the stored
 * propositions and updates the remote configuration for the app.
 */
public class AlarmNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Timber.i("Starting notification.");
        final NotificationManager nm;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);

        // Intent that is opened as soon as we click the notification
        String alertText = intent.getStringExtra("com.nortetia.unigeemf.EXTRA_MESSAGE");
        Intent activityIntent = new Intent(context, StartActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // alertText may be null here. It is passed to the activity unchanged and is only replaced
        // by the default later, for the expanded text.
        activityIntent.putExtra("com.nortetia.unigeemf.EXTRA_MESSAGE", alertText);
        // Request code 0 with FLAG_UPDATE_CURRENT means each new tap intent overwrites the extra
        // of the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Intent that is send as swipe notification is clicked
        Intent intentDis = new Intent(context, NotifyService.class);
        intentDis.setAction("com.nortetia.unigeemf.ACTION_DISMISS");
        PendingIntent dismissIntent = PendingIntent.getService(context, 0, intentDis, 0);

        // Intent that snoozes the notification
        Intent snoozeIntent = new Intent(context, NotifyService.class);
        snoozeIntent.setAction("com.nortetia.unigeemf.ACTION_SNOOZE");
        PendingIntent snoozePendingIntent = PendingIntent.getService(context, 0, snoozeIntent, 0);

        // Load the latest proposition from the database
        Proposition propositionEntity = AppDatabase.getInstance(context)
                    .getPropositionDao().findByHighestId();

        // Only notify when a proposition is available
        if (propositionEntity != null && propositionEntity.getProposition() != null) {
            // Reaching here needs a stored row with a non-null body. Otherwise nothing is posted
            // and no config refresh is enqueued.
            String proposition = propositionEntity.getProposition();

            // Use the default text when title is missing
            String title;
            // An empty title is treated the same as a missing one.
            if(propositionEntity.getTitle() == null || propositionEntity.getTitle().length()==0){
                title = context.getString(R.string.not_title);
            } else {
                title = propositionEntity.getTitle();
            }

            // Use the default text here if missing
            if (alertText == null) {
                alertText = context.getString(R.string.not_text);
            }

            // Update the remote config variables via firebase
            Intent jobIntent = new Intent(context, FirebaseConfigService.class);
            // A config refresh is enqueued, under job id 1004, each time a notification is
            // prepared.
            JobIntentService.enqueueWork(context, FirebaseConfigService.class, 1004, jobIntent);

            // Build view
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.drawable.ic_notification);

            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setContentTitle(title);
            builder.setContentIntent(pendingIntent);
            builder.setDeleteIntent(dismissIntent);
            builder.addAction(R.drawable.ic_notification, context.getString(R.string.not_snooze), snoozePendingIntent);
            // The proposition is passed as the format argument of not_text for the collapsed text.
            builder.setContentText(context.getString(R.string.not_text, proposition));
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            builder.setContentInfo("Info");

            // Text area which is switched out
            NotificationCompat.BigTextStyle fullTextStyle = new NotificationCompat.BigTextStyle();
            // alertText is used as a format string. With the default, this is the same not_text
            // resource, so the collapsed and expanded texts carry the same proposition.
            fullTextStyle.bigText(String.format(alertText, proposition));
            builder.setStyle(fullTextStyle);

            // Special color for lollipop
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setColor(0x00B80559);
            } else {
                builder.setSmallIcon(R.drawable.ic_notification);
            }

            // Notification manager
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Create notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Keep this value identical to the channel id passed to NotificationChannel below.
                builder.setChannelId("com.nortetia.unigeemf");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = context.getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel("com.nortetia.unigeemf", name, importance);
                if (nm != null) {
                    // This runs on every alarm. Creating an existing channel again leaves its
                    // importance unchanged.
                    nm.createNotificationChannel(notificationChannel);
                }
            }

            // Schedule the notification (daily alarms has other id than snoozed ones)
            if (nm != null) {
                // Id 1 for DAILY and id 2 otherwise, so a new notification of the same kind
                // replaces the one shown, while a daily and a snoozed one can coexist. The type
                // match ignores case.
                // goAsync keeps the broadcast alive until the Timer has posted; the Timer's thread
                // ends with it.
                final PendingResult pendingResult = goAsync();
                final Timer timer = new Timer();
                if ("DAILY".equalsIgnoreCase(intent.getType())) {
                    // After 5000 ms, the notification is built and posted on a Timer thread, after
                    // onReceive has already returned.
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    nm.notify(1, builder.build());
                                    timer.cancel();
                                    pendingResult.finish();
                                }
                            },
                            5000
                    );
                } else {
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    nm.notify(2, builder.build());
                                    timer.cancel();
                                    pendingResult.finish();
                                }
                            },
                            5000
                    );
                }
            }

            // Logged once posting is scheduled, before the notification is actually shown.
            Timber.i("Finished notification.");
        }
    }
}
