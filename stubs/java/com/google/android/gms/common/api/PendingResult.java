// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult: a result to come,
// handed to its callback on the main looper.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
