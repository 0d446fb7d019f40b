/*
 * Reschedules the proposition fetch alarm through AppUtils.scheduleFetchPropositionAlarm for every
 * non-null intent, whatever its action. The ACTION_FETCH_PROP case falls into the default branch,
 * so the action value never changes the outcome.
 */
package com.nortetia.unigeemf.service;

import android.app.IntentService;
import android.content.Intent;

import app.util.AppUtils;

import timber.log.Timber;

public class PropositionAlarmService extends IntentService {

    public PropositionAlarmService() {
        super("com.nortetia.unigeemf.service");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String type;
        if (null == intent) {
            return;
        } else {
            type = intent.getAction();
        }

        switch (type) {
            case "com.nortetia.unigeemf.ACTION_FETCH_PROP":
            default:
                Timber.d("scheduling prop alarm");
                AppUtils.scheduleFetchPropositionAlarm(this);
                break;
        }
    }
}
