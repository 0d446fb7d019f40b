/*
 * Walks through the app's other screens under Robolectric: the splash thread and its preference
 * writes, the consent checkboxes, the history list built from stored measurements, the web map and
 * about links with their language choice, the navigation bar, and the Up arrow on the summary.
 * Screens are built with ActivityController.setup and checked through started-activity intents,
 * preferences and drawable resource ids. The splash test waits on the activity's own splashThread
 * in real time. The database singleton is reset around every test, and tests that change the
 * default locale restore it in a finally block.
 */
package com.nortetia.unigeemf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Measurement;
import com.nortetia.unigeemf.database.MeasurementDao;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Splash, consent, history, map, about and navigation. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The test's Application; preferences and started-activity checks go through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AppDatabase keeps a static instance; one built for an earlier test's Application would be stale.
        FreshDatabase.reset();
    }

    @After
    public void tearDown() throws Exception {
        FreshDatabase.reset();
    }

    // The splash writes a uuid once, shows the version line, and opens consent or measurement.
    @Test
    public void splashOpensConsentUntilAgreedThenMeasurement() throws Exception {
        StartActivity first = Robolectric.buildActivity(StartActivity.class, launchIntent()).setup().get();
        // The uuid written by the first launch; the second launch must leave the same value.
        String uuid = prefs().getString("uuid", null);
        assertNotNull(uuid);
        String version = ((TextView) first.findViewById(R.id.textView_appversion)).getText().toString();
        // Only the start and the end of the version line are fixed; the middle part is not
        // checked.
        assertTrue(version, version.startsWith("Version 1.0, built ") && version.endsWith("(a3e8aec)"));
        // Waits up to 5 s for the splash thread to end before checking which screen it started.
        first.splashThread.join(5000);
        assertStarted(PrivacyPolicyActivity.class);
        assertTrue(first.isFinishing());

        // commit writes synchronously, so the second launch already reads the agreement.
        prefs().edit().putBoolean("POLICY_AGREED", true).commit();
        StartActivity second = Robolectric.buildActivity(StartActivity.class, launchIntent()).setup().get();
        assertEquals(uuid, prefs().getString("uuid", null));
        // A touch wakes the 1.5 s wait: once the thread waits, one touch must end it well before that.
        Thread splash = second.splashThread;
        // If the thread ends before it reaches the timed wait, isAlive ends the loop and the next
        // assertion fails.
        while (splash.isAlive() && splash.getState() != Thread.State.TIMED_WAITING) {
            Thread.yield();
        }
        assertTrue("splash ended before the touch", splash.isAlive());
        // An ACTION_DOWN event at 0,0; only the touch itself matters, not where it lands.
        second.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        splash.join(1000);
        assertFalse("touch did not wake the splash", splash.isAlive());
        assertStarted(MeasurementActivity.class);
        assertTrue(second.isFinishing());
    }

    // Consent stores the agreement and opens the measurement screen.
    @Test
    public void consentStoresAgreementAndOpensMeasurement() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // The policy view holds styled Spanned text. The checks require the heading first and no
        // '<' left over, so no markup shows as raw text.
        CharSequence policy = ((TextView) activity.findViewById(R.id.privacy_policy_webview)).getText();
        assertTrue(policy instanceof Spanned);
        assertTrue(policy.toString(), policy.toString().startsWith("Privacy policy") && !policy.toString().contains("<"));
        // Both boxes are ticked by clicks, so their listeners enable Continue before it is
        // clicked.
        activity.findViewById(R.id.policy_legal_age_checkbox).performClick();
        activity.findViewById(R.id.policy_agree_checkbox).performClick();
        activity.findViewById(R.id.policy_agree_continue_button).performClick();

        assertTrue(prefs().getBoolean("POLICY_AGREED", false));
        assertStarted(MeasurementActivity.class);
        assertTrue(activity.isFinishing());
    }

    // Continue is enabled only while both boxes are ticked.
    @Test
    public void continueIsEnabledOnlyWithBothBoxesTicked() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        CheckBox age = activity.findViewById(R.id.policy_legal_age_checkbox);
        CheckBox agree = activity.findViewById(R.id.policy_agree_checkbox);
        Button button = activity.findViewById(R.id.policy_agree_continue_button);
        assertFalse("none", button.isEnabled());
        // setChecked fires the checkbox change listeners, so the button state follows each change
        // without any click.
        age.setChecked(true);
        assertFalse("age only", button.isEnabled());
        age.setChecked(false);
        agree.setChecked(true);
        assertFalse("agree only", button.isEnabled());
        age.setChecked(true);
        assertTrue("both", button.isEnabled());
    }

    // The history lists stored measurements newest first with their values and icons.
    @Test
    public void historyListsStoredMeasurementsNewestFirst() throws Exception {
        MeasurementDao dao = AppDatabase.getInstance(app).getMeasurementDao();
        // Two fixed epoch-millisecond times, inserted oldest first, so the newest-first order has
        // to come from the list's sorting, not from insertion.
        long olderTime = 1_600_000_000_000L;
        long newerTime = 1_700_000_000_000L;
        // The arguments are the exposure, the sent flag, then a value and a count each for Wi-Fi,
        // Bluetooth and cell.
        dao.insert(measurement(olderTime, "-80", true, "-81", "2", "-82", "3", "-83", "4"));
        dao.insert(measurement(newerTime, "-30", false, "-31", "5", "-32", "6", "-33", "7"));

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listview_history)).getAdapter();
        assertEquals(2, adapter.getCount());

        // getView with no recycled view inflates row 0, which must be the newer measurement.
        View newer = adapter.getView(0, null, (ListView) activity.findViewById(R.id.listview_history));
        assertEquals("5 found (-31 dBm)", text(newer, R.id.his_wifi));
        assertEquals("6 found (-32 dBm)", text(newer, R.id.his_ble));
        assertEquals("7 found (-33 dBm)", text(newer, R.id.his_cell));
        assertEquals("Exposure: -30 dBm", text(newer, R.id.his_exp));
        // The expected time is formatted here with the pattern the row must use, in the default
        // locale.
        assertEquals("Measured at " + new SimpleDateFormat("HH:mm, dd.MM.yyyy", Locale.getDefault()).format(new Date(newerTime)),
                text(newer, R.id.his_time));
        // The unsent row at -30 dBm shows the not-uploaded icon and the red exposure icon; the
        // sent row at -80 dBm below shows uploaded and green.
        assertEquals(R.drawable.ic_not_uploaded, resId(newer, R.id.history_uploaded));
        assertEquals(R.drawable.ic_exp_red, resId(newer, R.id.his_exp_img));

        View older = adapter.getView(1, null, (ListView) activity.findViewById(R.id.listview_history));
        assertEquals("2 found (-81 dBm)", text(older, R.id.his_wifi));
        assertEquals("Exposure: -80 dBm", text(older, R.id.his_exp));
        assertEquals(R.drawable.uploaded, resId(older, R.id.history_uploaded));
        assertEquals(R.drawable.ic_exp_green, resId(older, R.id.his_exp_img));
    }

    // The map screen hides the map fragment and loads the map page in the web view.
    @Test
    public void mapShowsWebMap() {
        Locale saved = Locale.getDefault();
        try {
            // With English as the default locale, the map page is requested with lang=en.
            Locale.setDefault(Locale.ENGLISH);
            MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
            idle();
            // R.id.map holds the map fragment; the screen hides it and shows the web view in its
            // place.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.map);
            assertTrue(fragment.isHidden());
            WebView web = activity.findViewById(R.id.webmapview);
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals("https://measurements.example/e-smog-zh-map?lang=en", shadowOf(web).getLastLoadedUrl());
            // MIXED_CONTENT_NEVER_ALLOW keeps the secure page from loading plain-HTTP resources.
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        } finally {
            Locale.setDefault(saved);
        }
    }

    // The about screen shows the site link with the language parameter.
    @Test
    public void aboutShowsSiteLinkWithLanguage() {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.ENGLISH);
            AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
            TextView link = activity.findViewById(R.id.linkWebsite);
            // The visible text is the bare site address; the language goes only into the link's
            // URL.
            assertEquals("https://measurements.example/e-smog", link.getText().toString());
            assertEquals("https://measurements.example/e-smog?lang=en", linkUrl(activity));
        } finally {
            Locale.setDefault(saved);
        }
    }

    // On the map and about screens, fr and de pass through, any other language falls back to en.
    @Test
    public void mapAndAboutChooseFrDeOrEnglish() {
        Locale saved = Locale.getDefault();
        // Each row holds the language, the expected map URL and the expected about URL. The fr map
        // page differs from the one used for de and en.
        String[][] cases = {
            {"fr", "https://measurements.example/e-smog-map?lang=fr", "https://measurements.example/e-smog?lang=fr"},
            {"de", "https://measurements.example/e-smog-zh-map?lang=de", "https://measurements.example/e-smog?lang=de"},
        };
        try {
            for (String[] c : cases) {
                // The region is set to CH so that only the language part can decide the choice.
                Locale.setDefault(new Locale(c[0], "CH"));
                MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
                assertEquals(c[0], c[1], shadowOf((WebView) map.findViewById(R.id.webmapview)).getLastLoadedUrl());
                AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
                assertEquals(c[0], c[2], linkUrl(about));
            }
        } finally {
            Locale.setDefault(saved);
        }
    }

    // Each screen's navigation bar starts the four screens.
    @Test
    public void navigationBarStartsEachScreenFromEveryScreen() {
        Class<?>[] screens = {MeasurementActivity.class, HistoryActivity.class, MapActivity.class, AboutActivity.class};
        int[] buttons = {R.id.nav_measurement, R.id.nav_history, R.id.nav_map, R.id.nav_about};
        for (Class<?> screen : screens) {
            // The unchecked cast holds because every array entry is an Activity subclass.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            // Clears intents started while the screen was being set up, so each button's intent is
            // the next one read.
            shadowOf(app).clearNextStartedActivities();
            for (int i = 0; i < buttons.length; i++) {
                // performClick returns true only when a click listener ran.
                assertTrue(activity.findViewById(buttons[i]).performClick());
                Intent next = shadowOf(app).getNextStartedActivity();
                assertNotNull(screen.getSimpleName() + " button " + i, next);
                // Button i must start screens[i], including the screen that is already showing.
                assertEquals(screen.getSimpleName(), screens[i].getName(), next.getComponent().getClassName());
            }
        }
    }

    // TransferActivity shows the Up arrow, and pressing it brings the measurement screen forward.
    @Test
    @Config(shadows = ShadowUpNavigation.class)
    public void transferUpArrowLeadsToMeasurement() {
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class).setup().get();
        // DISPLAY_HOME_AS_UP must be set in the action bar's options, which is what draws the Up
        // arrow.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // clickMenuItem with android.R.id.home goes to the activity's menu handling; true means
        // the screen handled Up.
        assertTrue("Up not handled", shadowOf(activity).clickMenuItem(android.R.id.home));
        assertStarted(MeasurementActivity.class);
        assertTrue(activity.isFinishing());
    }

    private static Measurement measurement(long time, String exposure, boolean sent, String wifi, String wifiCount,
            String ble, String bleCount, String cell, String cellCount) {
        // Every value, including the timestamp, is stored as a string, as the entity holds it.
        Measurement m = new Measurement();
        m.setTimestamp(String.valueOf(time));
        m.setExposure(exposure);
        m.setSent(sent);
        m.setWifi(wifi);
        m.setWifiCount(wifiCount);
        m.setBluetooth(ble);
        m.setBleCount(bleCount);
        m.setAntenna(cell);
        m.setAntennaCount(cellCount);
        return m;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The resource an ImageView's drawable came from (a VectorDrawableCompat wraps the platform drawable). */
    private static int resId(View row, int id) throws Exception {
        Drawable d = ((ImageView) row.findViewById(id)).getDrawable();
        if (d instanceof VectorDrawableCompat) {
            // Read by reflection from the field mDelegateDrawable of VectorDrawableCompat's
            // superclass, because only the platform drawable's shadow knows the resource id.
            Field delegate = d.getClass().getSuperclass().getDeclaredField("mDelegateDrawable");
            delegate.setAccessible(true);
            d = (Drawable) delegate.get(d);
        }
        return shadowOf(d).getCreatedFromResId();
    }

    private static String linkUrl(Activity activity) {
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.linkWebsite)).getText();
        // The link text must carry exactly one URLSpan; its URL is returned.
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getURL();
    }

    private Intent launchIntent() {
        // The package's launch intent, so StartActivity is built the way the launcher starts it.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private void assertStarted(Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
