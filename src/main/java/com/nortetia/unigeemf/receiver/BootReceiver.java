/*
 * Restores alarms after a boot broadcast. It first schedules the proposition fetch alarm
 * unconditionally. Then, only if the database holds at least one proposition, it schedules the
 * daily alarm with the default notification text. AlarmNotificationReceiver likewise shows nothing
 * when no proposition is stored.
 */
package com.nortetia.unigeemf.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

import com.nortetia.unigeemf.R;
import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Proposition;

import timber.log.Timber;

/**
 * This boot receiver is restarting the android notifications in case
 * the user performed a reboot of the device.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("Boot receiver is running.");

        // Schedule the fetching of propositions
        AppUtils.scheduleFetchPropositionAlarm(context);

        // Check if have proposition that we using as template
        // for any upcoming notification.
        Proposition propositionEntity = AppDatabase.getInstance(context)
                .getPropositionDao().findByHighestId();
        // A null result means nothing is stored yet, so only the fetch alarm scheduled above stays
        // in place.
        if(propositionEntity==null){
            return;
        }

        // Handle boot action
        final String action = intent.getAction();
        // Every case, the default included, makes the same scheduleDailyAlarm call, so any action
        // that reaches this point schedules the daily alarm.
        switch (action) {
            case "android.intent.action.LOCKED_BOOT_COMPLETED":
                Timber.i("Boot receiver is adding alarms.");
                AppUtils.scheduleDailyAlarm(context, context.getString(R.string.not_text), 8);
                break;

            case "android.intent.action.BOOT_COMPLETED":
                Timber.i("Boot receiver is adding alarms.");
                AppUtils.scheduleDailyAlarm(context, context.getString(R.string.not_text), 8);
                break;

            case "com.htc.intent.action.QUICKBOOT_POWERON":
                Timber.i("Boot receiver is adding alarms.");
                AppUtils.scheduleDailyAlarm(context, context.getString(R.string.not_text), 8);
                break;

            case "android.permission.RECEIVE_BOOT_COMPLETED":
                Timber.i("Boot receiver is adding alarms.");
                AppUtils.scheduleDailyAlarm(context, context.getString(R.string.not_text), 8);
                break;

            default:
                Timber.i("Boot receiver is adding alarms.");
                AppUtils.scheduleDailyAlarm(context, context.getString(R.string.not_text), 8);
        }
    }
}
