/*
 * Replaces JobIntentService.enqueueWork in Robolectric so that each enqueued intent runs once, on
 * the main looper, in a freshly created service instance that is destroyed afterwards.
 */
package com.nortetia.unigeemf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;

/**
 * The host's part of JobIntentService: on SDK 35 enqueueWork goes to JobScheduler, whose Robolectric shadow never
 * runs the work. This shadow runs the service's onHandleWork on the main looper when it next idles.
 */
@Implements(JobIntentService.class)
public class ShadowJobIntentService extends ShadowService {

    @Implementation
    protected static void enqueueWork(Context context, ComponentName component, int jobId, Intent work) {
        // The work is posted instead of run inline, so it runs at the next idle, after enqueueWork
        // has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Class<? extends JobIntentService> cls =
                        Class.forName(component.getClassName()).asSubclass(JobIntentService.class);
                ServiceController<? extends JobIntentService> controller = Robolectric.buildService(cls, work).create();
                // onHandleWork is protected and abstract on JobIntentService, so it is looked up
                // there and opened; invoke dispatches to the subclass override.
                Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                handle.invoke(controller.get(), work);
                controller.destroy();
            } catch (ReflectiveOperationException e) {
                // Failures, including an exception thrown by onHandleWork itself, are rethrown
                // from the posted task, so they surface when the looper idles.
                throw new IllegalStateException(e);
            }
        });
    }
}
