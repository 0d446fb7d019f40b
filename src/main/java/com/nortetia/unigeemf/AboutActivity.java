/*
 * Shows the about screen with a clickable website link whose lang parameter follows the device
 * language.
 */
package com.nortetia.unigeemf;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.Locale;

import timber.log.Timber;

public class AboutActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Only French or German replace the English default, so a device set to "it" keeps "en"
        // and one set to "fr" gets "fr".
        String currentLang = "en";
        if(null != Locale.getDefault()){
            if(null != Locale.getDefault().getLanguage()){
                String language = Locale.getDefault().getLanguage();
                Timber.i("Current lang. [%s]", language);
                if(null != language && language.equalsIgnoreCase("fr")){
                    currentLang = language;
                }
                if(null != language && language.equalsIgnoreCase("de")){
                    currentLang = language;
                }
            }
        }
        final String linkWebsite = "https://measurements.example/e-smog?lang=" + currentLang;

            TextView link = findViewById(R.id.linkWebsite);
            String text = "<a href=\"" + linkWebsite + "\">https://measurements.example/e-smog</a>";
            // fromHtml turns the anchor into a link span, and LinkMovementMethod makes a tap on it
            // open the full URL with the language parameter.
            Spanned spanned = Html.fromHtml(text);
            link.setMovementMethod(LinkMovementMethod.getInstance());
            link.setText(spanned);

        initCommonViews();
    }

}
