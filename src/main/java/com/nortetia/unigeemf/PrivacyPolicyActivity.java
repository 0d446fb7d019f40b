/*
 * Shows the privacy policy text with clickable links above two checkboxes, and the continue button
 * is enabled only while both are ticked. Each checkbox listener stores its state in a flag field
 * and then calls updateContinueButton, which reads both flags. Pressing continue stores the same
 * conjunction under POLICY_AGREED in the default shared preferences and replaces this screen with
 * MeasurementActivity. StartActivity reads that flag on later launches to choose between this
 * screen and the measurement screen.
 */
package com.nortetia.unigeemf;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only by the age checkbox listener; together with agreeChecked it decides both the button
     * state and the stored preference.
     */
    public boolean legalAgeChecked = false;
    public boolean agreeChecked = false;

    /**
     * Static and given the activity explicitly. The button is enabled only when both flags are
     * true, e.g. age ticked but agree unticked gives false and disables it.
     */
    public static void updateContinueButton(PrivacyPolicyActivity act){
        Button button = act.findViewById(R.id.policy_agree_continue_button);
        button.setEnabled (act.legalAgeChecked && act.agreeChecked);
    }

    @Override
    public void onClick(View v) {
        //Store agreed value in shared preferences
        SharedPreferences settings =  PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        // Writes the same conjunction that gates the button; apply() queues the disk write instead
        // of blocking like commit().
        editor.putBoolean("POLICY_AGREED", legalAgeChecked && agreeChecked);
        editor.apply();

        Intent intent = new Intent(getApplicationContext(), MeasurementActivity.class);
        startActivity(intent);
        // finish() drops the policy screen from the back stack, so Back from the measurement
        // screen does not come back here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // The string resource holds HTML; fromHtml turns its anchors into link spans, which become
        // clickable only once LinkMovementMethod is set.
        Spanned htmlSpan = Html.fromHtml(getString(R.string.privacy_policy_webview));
        TextView link = findViewById(R.id.privacy_policy_webview);
        link.setText(htmlSpan);
        link.setMovementMethod(LinkMovementMethod.getInstance());

        // Gives the text view the theme's window background, but only when that attribute resolves
        // to a colour; a drawable background leaves the view unchanged.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            link.setBackgroundColor(typedValue.data);
        }

        //Tick-boxes enable continue button
        CheckBox legalAgeCheckBox = findViewById(R.id.policy_legal_age_checkbox);
        legalAgeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton c, boolean isChecked) {
                legalAgeChecked = isChecked;
                updateContinueButton(PrivacyPolicyActivity.this);
            }
        });
        CheckBox agreeCheckBox = findViewById(R.id.policy_agree_checkbox);
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton c, boolean isChecked) {
                agreeChecked = isChecked;
                updateContinueButton(PrivacyPolicyActivity.this);
            }
        });

        final Button continueButton = findViewById(R.id.policy_agree_continue_button);
        continueButton.setOnClickListener(this);
    }
}
