// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap. No tiles are drawn here, so the
// map type changes nothing, and a map-loaded callback is posted to the main looper (there is nothing to load).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

public final class GoogleMap {
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private OnMapLoadedCallback onMapLoadedCallback;

    GoogleMap() {
    }

    public void setMapType(int type) {
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (onMapLoadedCallback == callback) {
                        callback.onMapLoaded();
                    }
                }
            });
        }
    }
}
