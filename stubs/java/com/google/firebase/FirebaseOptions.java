// Stand-in for Firebase's com.google.firebase.FirebaseOptions: the default app's options. fromResource
// reads the string resource google_app_id when the app has one, else uses the package name.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private final String applicationId;

    private FirebaseOptions(String applicationId) {
        this.applicationId = applicationId;
    }

    public static FirebaseOptions fromResource(Context context) {
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        return new FirebaseOptions(id != 0 ? context.getString(id) : context.getPackageName());
    }
}
