// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (play-services-base).
// Written from the app's call sites; holds an error code and an optional resolution.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    private static final int SUCCESS = 0;

    private final int errorCode;
    private final PendingIntent resolution;

    ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return errorCode != SUCCESS && resolution != null;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
