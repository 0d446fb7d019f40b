/*
 * Makes Activity.navigateUpTo start the up intent and then finish the current activity.
 */
package com.nortetia.unigeemf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part of Up navigation: Robolectric hands Activity.navigateUpTo to a system it does not play, so
 * nothing happens. Here the system does what it does on a phone when the up intent's screen is below in the task:
 * it brings that screen forward and finishes this one.
 */
@Implements(Activity.class)
public class ShadowUpNavigation extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Implementation
    protected boolean navigateUpTo(Intent upIntent) {
        activity.startActivity(upIntent);
        activity.finish();
        // Always reports success, so callers never take their fallback path for a failed up
        // navigation.
        return true;
    }
}
