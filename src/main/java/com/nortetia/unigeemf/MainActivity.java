/*
 * Gives every screen that extends it the same four navigation buttons, each opening its target
 * screen when tapped; a subclass calls initCommonViews once, after its layout holding those ids is
 * set.
 */
package com.nortetia.unigeemf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that share the navigation bar (res/layout/nav_bar.xml).
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Wires the navigation bar. Call after setContentView.
     */
    public void initCommonViews() {
        bindNavButton(R.id.nav_measurement, MeasurementActivity.class);
        bindNavButton(R.id.nav_history, HistoryActivity.class);
        bindNavButton(R.id.nav_map, MapActivity.class);
        bindNavButton(R.id.nav_about, AboutActivity.class);
    }

    /**
     * Looks the button up by id, so it throws NullPointerException if the current layout lacks it.
     * Each tap starts a new instance of the target screen through this activity's own
     * startActivity; the application context only names the component.
     */
    private void bindNavButton(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }
}
