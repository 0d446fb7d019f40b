// Stand-in for Firebase's com.google.firebase.FirebaseApp: keeps the default app of the running
// Application. An app belongs to the Application it was made from, so getApps answers for the caller's
// Application only (a process has one; a test host that brings a new one per test gets a fresh app).
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class FirebaseApp {
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    private static Context applicationOf(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        if (defaultApp != null && defaultApp.applicationContext == applicationOf(context)) {
            return Collections.singletonList(defaultApp);
        }
        return Collections.emptyList();
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        if (options == null) {
            throw new NullPointerException("FirebaseOptions must not be null");
        }
        if (!getApps(context).isEmpty()) {
            throw new IllegalStateException("FirebaseApp name " + DEFAULT_APP_NAME + " already exists!");
        }
        defaultApp = new FirebaseApp(applicationOf(context), options);
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
