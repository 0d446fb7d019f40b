/*
 * Reacts to the proposition alarm by enqueuing PropositionFetchService under job id 1002 with an
 * intent that carries no extras. The fetching itself happens in that service, not in this
 * receiver.
 */
package com.nortetia.unigeemf.receiver;

import androidx.core.app.JobIntentService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortetia.unigeemf.service.PropositionFetchService;

import timber.log.Timber;

/**
 * Alarm Proposition Receiver starts the fetching of new propositions.
 */
public class AlarmPropositionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Timber.i("Starting proposition fetching.");
        Intent jobIntent = new Intent(context, PropositionFetchService.class);
        JobIntentService.enqueueWork(context, PropositionFetchService.class, 1002, jobIntent);
    }
}
