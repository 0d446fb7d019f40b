/*
 * Handles notification actions and keeps the daily reminder alarm scheduled, but only while at
 * least one proposition is stored. With no proposition, it returns before touching notifications
 * or alarms. Every action cancels notifications 1 and 2 and reschedules the daily alarm through
 * AppUtils.scheduleDailyAlarm, passing the not_text string and 8. The snooze action also sets a
 * one-off alarm that broadcasts to AlarmNotificationReceiver with the snoozing message.
 */
package com.nortetia.unigeemf.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

import com.nortetia.unigeemf.R;
import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.receiver.AlarmNotificationReceiver;

import timber.log.Timber;

import java.util.Calendar;
import java.util.Date;

public class NotifyService extends IntentService {

    public NotifyService() {
        super("com.nortetia.unigeemf.service");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        AppDatabase db = AppDatabase.getInstance(this);
        if (db.getPropositionDao().findByHighestId() == null) {
            // nothing to notify, no propositions
            return;
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // IntentService can deliver a null intent when the system restarts the service after
        // killing it.
        if (null == intent) {
            return;
        }
        String type = intent.getAction();

        switch (type) {
            case "com.nortetia.unigeemf.ACTION_REBOOT":
                Timber.d("rebooting");
                notificationManager.cancel(1);
                notificationManager.cancel(2);
                AppUtils.scheduleDailyAlarm(this, getString(R.string.not_text), 8);
                break;
            case "com.nortetia.unigeemf.ACTION_SNOOZE":
                Timber.d("snoozing");
                notificationManager.cancel(1);
                notificationManager.cancel(2);
                //daily alarm
                AppUtils.scheduleDailyAlarm(this, getString(R.string.not_text), 8);
                //snooze (2 hours)
                Date date = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                String message = getString(R.string.not_done_snoozing);
                // Minutes are dropped, so the snooze fires at the top of the hour two hours on. At
                // 14:37 hour becomes 16, and the alarm fires at 16:00. At 23:10 hour is 25, which
                // the lenient Calendar rolls to 01:00 the next day.
                int hour = cal.get(Calendar.HOUR_OF_DAY) + 2;
                Calendar now = Calendar.getInstance();
                Calendar snoozeTime = Calendar.getInstance();
                snoozeTime.setTimeInMillis(System.currentTimeMillis());
                // Seconds and milliseconds are not reset, so they carry over from the current
                // time.
                snoozeTime.set(Calendar.HOUR_OF_DAY,     hour);
                snoozeTime.set(Calendar.MINUTE,          0);
                if (snoozeTime.before(now)) {
                    snoozeTime.add(Calendar.DATE, 1);
                }
                Intent intentAlarm = new Intent(this, AlarmNotificationReceiver.class);
                intentAlarm.putExtra("com.nortetia.unigeemf.EXTRA_MESSAGE", message);
                // The "SNOOZE" type and request code 1 identify this PendingIntent. A second
                // snooze therefore updates its extras through FLAG_UPDATE_CURRENT, and the new set
                // replaces the earlier alarm instead of adding one.
                intentAlarm.setType("SNOOZE");
                PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 1, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmMgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP wakes the device at the wall-clock time; from API 19 on, set may
                // deliver the alarm inexactly.
                alarmMgr.set(AlarmManager.RTC_WAKEUP, snoozeTime.getTimeInMillis(), alarmIntent);
                break;
            case "com.nortetia.unigeemf.ACTION_DISMISS":
                Timber.d("dismissing");
                notificationManager.cancel(1);
                notificationManager.cancel(2);
                //daily alarm
                AppUtils.scheduleDailyAlarm(this, getString(R.string.not_text), 8);
                break;
            // Any other action, or no action at all, is handled the same way as dismiss.
            default:
                Timber.d("notifying");
                notificationManager.cancel(1);
                notificationManager.cancel(2);
                //next daily alarm
                AppUtils.scheduleDailyAlarm(this, getString(R.string.not_text), 8);
        }
    }
}
