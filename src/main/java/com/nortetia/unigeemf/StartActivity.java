/*
 * Splash screen that ensures a random per-install identifier exists in the default shared
 * preferences, shows the version line, and then opens the next screen. A background thread waits
 * on its own monitor for a short pause, and onTouchEvent notifies that same monitor to cut the
 * wait short. When the wait ends, the POLICY_AGREED flag written by PrivacyPolicyActivity decides
 * whether the measurement screen or the policy screen opens.
 */
package com.nortetia.unigeemf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import timber.log.Timber;

import java.text.DateFormat;
import java.util.Date;
import java.util.UUID;

public class StartActivity extends Activity {

    /**
     * The thread object itself is the lock it waits on and that onTouchEvent notifies, so both
     * must use this same instance.
     */
    public Thread splashThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        SharedPreferences settings =  PreferenceManager.getDefaultSharedPreferences(this);
        // Generated only when the key is absent, so later launches keep the stored value.
        if(!settings.contains("uuid")){
            SharedPreferences.Editor editor = settings.edit();
            String uuid = UUID.randomUUID().toString();
            editor.putString("uuid", uuid);
            editor.apply();
        }
        try {
            TextView appVersion = findViewById(R.id.textView_appversion);
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            // The build time and the last format argument are fixed values in the code and do not
            // change at run time.
            Date buildDate = new Date(1621316914629L);
            String buildDateStr = DateFormat.getDateInstance().format(buildDate);
            appVersion.setText(getString(R.string.title_appversion, version, buildDateStr, "a3e8aec"));
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Package not found");
        }

        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized(this) {
                        // Waits up to 1500 ms; a notifyAll from a touch ends it early, and an
                        // interrupt is ignored and also goes straight on to navigation.
                        wait(1500);
                    }
                } catch(InterruptedException ex) {
                }
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
                boolean isMeasurementEnabled = settings.getBoolean("POLICY_AGREED", false);
                // Both branches call finish(), so Back from the next screen does not return to the
                // splash.
                if (isMeasurementEnabled) {
                    Intent intent = new Intent(getApplicationContext(), MeasurementActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };

        splashThread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press wakes the thread; other actions are consumed and do nothing. A
        // press before the thread reaches wait() finds no waiter, so the full pause still passes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            synchronized (splashThread) {
                splashThread.notifyAll();
            }
        }
        return true;
    }

}
