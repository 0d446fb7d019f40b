/*
 * Refreshes the remote config values in the background. onHandleWork creates a
 * RemoteConfigInitializer and initializes it against this service. It then starts fetchAndActivate
 * on the initializer's config and passes the result to a RemoteConfigListener, which gets both the
 * initializer and this service. AlarmNotificationReceiver enqueues this work under job id 1004
 * each time it builds a notification.
 */
package com.nortetia.unigeemf.firebase;

import androidx.core.app.JobIntentService;

import android.content.Intent;

import app.remoteconfig.RemoteConfigInitializer;
import app.remoteconfig.RemoteConfigListener;

import timber.log.Timber;

/**
 * This background service loads the firebase remote config variables.
 */
public class FirebaseConfigService extends JobIntentService {

    public static final int JOB_ID = 0;

    public FirebaseConfigService() {
        super();
    }

    @Override
    public void onHandleWork(Intent intent) {
        try {
            Timber.i("Start firebase config service.");

            // Initialize the remote config
            RemoteConfigInitializer initializer = new RemoteConfigInitializer();
            initializer.initRemoteConfig(this);

            // Fetch the result
            try {
                // The fetch completes asynchronously, so this catch only sees errors raised while
                // starting it; what happens with the fetched values is left to the listener.
                initializer.config
                        .fetchAndActivate()
                        .addOnCompleteListener(new RemoteConfigListener(initializer, this));

            } catch (Exception e) {
                Timber.e(e, "Could not fetch from firebase remote.");
            }

        } catch (Exception e) {
            Timber.e(e, "Could not update via firebase remote config.");
        }
    }
}
