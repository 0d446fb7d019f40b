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
                String mMessage = getString(R.string.not_done_snoozing);
                int mHour = cal.get(Calendar.HOUR_OF_DAY) + 2;
                Calendar now = Calendar.getInstance();
                Calendar cal2 = Calendar.getInstance();
                cal2.setTimeInMillis(System.currentTimeMillis());
                cal2.set(Calendar.HOUR_OF_DAY,     mHour);
                cal2.set(Calendar.MINUTE,          0);
                if (cal2.before(now)) {
                    cal2.add(Calendar.DATE, 1);
                }
                Intent intentAlarm = new Intent(this, AlarmNotificationReceiver.class);
                intentAlarm.putExtra("com.nortetia.unigeemf.EXTRA_MESSAGE", mMessage);
                intentAlarm.setType("SNOOZE");
                PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 1, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmMgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
                alarmMgr.set(AlarmManager.RTC_WAKEUP, cal2.getTimeInMillis(), alarmIntent);
                break;
            case "com.nortetia.unigeemf.ACTION_DISMISS":
                Timber.d("dismissing");
                notificationManager.cancel(1);
                notificationManager.cancel(2);
                //daily alarm
                AppUtils.scheduleDailyAlarm(this, getString(R.string.not_text), 8);
                break;
            default:
                Timber.d("notifying");
                notificationManager.cancel(1);
                notificationManager.cancel(2);
                //next daily alarm
                AppUtils.scheduleDailyAlarm(this, getString(R.string.not_text), 8);
        }
    }
}
