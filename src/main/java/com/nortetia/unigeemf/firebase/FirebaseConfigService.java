package com.nortetia.unigeemf.firebase;

import a.h.b.h;

import android.content.Intent;

import app.remoteconfig.RemoteConfigInitializer;
import app.remoteconfig.RemoteConfigListener;

import f.a.a_2;

/**
 * This background service loads the firebase remote config variables.
 */
public class FirebaseConfigService extends h {

    public static final int serviceId = 0;

    public FirebaseConfigService() {
        super();
    }

    @Override
    public void d(Intent intent) {
        try {
            a_2.d.e("Start firebase config service.");

            // Initialize the remote config
            RemoteConfigInitializer init = new RemoteConfigInitializer();
            init.initRemoteConfig(this);

            // Fetch the result
            try {
                // The fetch has its own catch so that a failed fetch is logged with its own
                // message. Failures during initialisation fall through to the outer handler
                // instead.
                init.firebaseRemoteConfig
                        .a()
                        .b(new RemoteConfigListener(init, this));

            } catch (Exception e) {
                a_2.d.c(e, "Could not fetch from firebase remote.");
            }

        } catch (Exception e) {
            // Any failure ends the job here without rethrowing. The service always returns
            // normally.
            a_2.d.c(e, "Could not update via firebase remote config.");
        }
    }
}
