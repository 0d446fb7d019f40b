// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi. There is no
// fused provider here: requestLocationUpdates listens to the framework LocationManager's gps and network
// providers (whichever exist) and forwards each fix to the app's LocationListener, on the calling thread's
// looper (the main looper when the thread has none).
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                       final LocationListener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener forwarder = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager == null || !manager.getAllProviders().contains(provider)) {
                continue;
            }
            // Only the request's fastest interval becomes the minimum time between updates; its
            // priority is ignored, unlike the fused provider in Play services.
            manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, forwarder, looper);
        }
    }
}
