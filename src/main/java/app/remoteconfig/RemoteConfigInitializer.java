/*
 * Sets up Firebase Remote Config once per holder. It initializes the default Firebase app from
 * resources if none exists, then keeps the Remote Config instance in config with fetch settings
 * and XML defaults.
 */
package app.remoteconfig;

import timber.log.Timber;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.nortetia.unigeemf.R;

/**
 * Class that holds the Firebase remote config.
 */
public class RemoteConfigInitializer {

    public FirebaseRemoteConfig config;

    /**
     * Create the Firebase remote config once and apply its settings and defaults.
     */
    public void initRemoteConfig(final Context ctx) {
        // Locking on this instance stops two concurrent calls from both seeing config as null and
        // setting it up twice.
        synchronized (this) {
            try {
                if (this.config == null) {
                    if (FirebaseApp.getApps(ctx).isEmpty()) {
                        FirebaseApp.initializeApp(ctx, FirebaseOptions.fromResource(ctx));
                    }
                    this.config = FirebaseRemoteConfig.getInstance();
                    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                    // A minimum fetch interval of zero lets each fetch go to the server instead of
                    // reusing cached values.
                    settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
                    FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = settingsBuilder.build();
                    // Settings and defaults are applied asynchronously and not awaited, so config
                    // can be read before they take effect.
                    this.config.setConfigSettingsAsync(firebaseRemoteConfigSettings);
                    this.config.setDefaultsAsync(R.xml.remote_config_defaults);
                }
            } catch (final Exception e) {
                // Failures are only logged, so config may be left null after this call.
                Timber.e(e, "Could not create firebase remote config.");
            }
        }
    }
}
