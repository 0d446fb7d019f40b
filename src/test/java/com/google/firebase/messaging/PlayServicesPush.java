/*
 * Runs a push message or token through the messaging library on Robolectric. The intent goes to
 * ServiceStarter, which asks to start the app's messaging service; the helper then takes that
 * recorded start request and runs the service through create and one start command.
 */
package com.google.firebase.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;

/**
 * The host's part of push delivery: on a phone Play services hands a message or a new token to the library's
 * ServiceStarter, which queues the intent and starts the app's messaging service; the service then takes the
 * queued intent and handles it on a worker thread. Here Robolectric starts the service it was asked to start.
 */
public final class PlayServicesPush {

    private PlayServicesPush() {
    }

    public static void deliver(Application app, Intent intent) throws ClassNotFoundException {
        ServiceStarter.getInstance().startMessagingService(app, intent);
        // Throws NullPointerException if ServiceStarter started no service, because
        // getNextStartedService then returns null.
        Intent start = shadowOf(app).getNextStartedService();
        Class<? extends Service> service = Class.forName(start.getComponent().getClassName()).asSubclass(Service.class);
        // startCommand(0, 1) passes no flags and start id 1, as a first start would.
        Robolectric.buildService(service, start).create().startCommand(0, 1);
    }
}
