// Stand-in for Google Play services' com.google.android.gms.common.api.internal.BasePendingResult: the
// PendingResult the stand-in APIs return. The result is worked out on the main looper and handed to the
// callback there, never inline.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.Callable;

public class BasePendingResult<R extends Result> extends PendingResult<R> {
    private final Callable<R> producer;
    private boolean consumed;

    /**
     * Takes a Callable that runs only once a callback is set, unlike Play services, where the API
     * that issues the result sets it.
     */
    public BasePendingResult(Callable<R> producer) {
        this.producer = producer;
    }

    @Override
    public synchronized void setResultCallback(final ResultCallback<? super R> callback) {
        if (consumed) {
            throw new IllegalStateException("Result has already been consumed.");
        }
        consumed = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onResult(producer.call());
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
