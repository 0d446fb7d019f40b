// Stand-in for Google Play services' com.google.android.gms.location.SettingsApi. checkLocationSettings
// answers from the framework LocationManager's gps and network providers, on the main looper: 0 when one
// of them is enabled, 6 (resolution required) with a PendingIntent opening
// Settings.ACTION_LOCATION_SOURCE_SETTINGS when they exist but are all off, 8502 when neither exists.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.List;
import java.util.concurrent.Callable;

public class SettingsApi {
    private static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    SettingsApi() {
    }

    /**
     * The request is ignored and only the client's context is read, so the answer depends on the
     * framework providers alone, while the library checks the settings against the requests it is
     * given.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(final GoogleApiClient client,
                                                                      LocationSettingsRequest request) {
        return new BasePendingResult<>(new Callable<LocationSettingsResult>() {
            @Override
            public LocationSettingsResult call() {
                return new LocationSettingsResult(check(client.getContext()));
            }
        });
    }

    static Status check(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager == null ? null : manager.getAllProviders();
        boolean exists = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (providers != null && providers.contains(provider)) {
                exists = true;
                if (manager.isProviderEnabled(provider)) {
                    return new Status(CommonStatusCodes.SUCCESS);
                }
            }
        }
        if (!exists) {
            return new Status(SETTINGS_CHANGE_UNAVAILABLE, "SETTINGS_CHANGE_UNAVAILABLE", null);
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "RESOLUTION_REQUIRED", resolution);
    }
}
