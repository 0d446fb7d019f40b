package com.nortetia.unigeemf.receiver;

import a.h.b.h;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortetia.unigeemf.service.PropositionFetchService;

import f.a.a_2;

/**
 * Alarm Proposition Receiver starts the fetching of new propositions.
 */
public class AlarmPropositionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        a_2.d.e("Starting proposition fetching.");
        Intent jobIntent = new Intent(context, PropositionFetchService.class);
        // The receiver only enqueues the work; fetching runs in PropositionFetchService under job
        // id 1002.
        h.a(context, PropositionFetchService.class, 1002, jobIntent);
    }
}
