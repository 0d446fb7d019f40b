// Stand-in for Google Play services' com.google.android.gms.location.LocationServices: the API to add to
// a GoogleApiClient and the two location APIs the app uses, both backed by the framework LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api<Void> API = new Api<>();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
