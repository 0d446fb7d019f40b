package com.nortetia.unigeemf.service;

import android.app.IntentService;
import android.content.Intent;

import f.a.a_2;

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
                a_2.d.a("scheduling prop alarm");
                b.b.a.c.a_2.e0(this);
                break;
        }
    }
}
