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
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.Callable;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    @SuppressLint("MissingPermission")
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) {
        if (request == null) {
            request = new LocationRequest();
        }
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
        int code = 8502; // no provider to listen to
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager == null || !manager.getAllProviders().contains(provider)) {
                continue;
            }
            try {
                manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, forwarder, looper);
                code = 0;
            } catch (SecurityException e) {
                code = 13; // no location permission
            }
        }
        final Status status = new Status(code);
        return new BasePendingResult<>(new Callable<Status>() {
            @Override
            public Status call() {
                return status;
            }
        });
    }
}
