/*
 * Drives a whole run of the app on Robolectric, from launch to the last navigation screen, saving
 * a picture after each step. launch brackets the run with the server's start and stop. run acts as
 * phone and user in order, while follow waits for each activity the app starts and hands it to
 * open, which builds it to the resumed state and calls save. shots numbers the pictures so their
 * file names sort in the order they were taken.
 */
package com.nortetia.unigeemf;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import noiseservice.NoiseServiceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowScanResult;

/**
 * Starts the app the way a phone would, with Robolectric as the host: the NoiseService stand-in server, then the
 * manifest's launcher activity, then each screen the app opens, saving a PNG of each under target/screens/.
 * It plays the host and the person only: it grants what a person would grant, ticks the boxes and presses the
 * controls. Run it with: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    /**
     * A relative path, so the pictures land under the working directory the run starts in.
     */
    private final File screens = new File("target/screens");
    /**
     * Counts saved pictures; save increments it before use, so the first file is 01-start.png.
     */
    private int shots;

    @Test
    public void launch() throws Exception {
        // The finally block stops the server even when a step fails, so a failed run never leaves
        // it running.
        NoiseServiceServer server = NoiseServiceServer.start(80, 443, "Air your rooms every day.");
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone: location granted before launch, Bluetooth on, a GPS fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // getLaunchIntentForPackage resolves the manifest's launcher activity, so the first screen
        // comes from the manifest, not from a class named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch, "start");

        // The launch screen is expected to start the privacy screen by itself; follow fails after
        // 60 s if it does not.
        screen = follow("privacy");
        ((CheckBox) screen.findViewById(R.id.policy_legal_age_checkbox)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.policy_agree_checkbox)).setChecked(true);
        save(screen, "privacy-agreed");
        // Both boxes are ticked before the press, the state in which continuing leads on to the
        // measurement screen.
        screen.findViewById(R.id.policy_agree_continue_button).performClick();

        screen = follow("measurement");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.2044);
        fix.setLongitude(6.1432);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered for GPS; the idle lets the
        // screen handle it before the measurement button is pressed.
        shadowOf(lm).simulateLocation(fix);
        idle();
        screen.findViewById(R.id.meas_button).performClick();
        // This picture is taken right after the press, while the scan is running.
        save(screen, "measurement-scanning");
        // The radios: two Wi-Fi networks and a Bluetooth device answer the scan.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The results are set before the broadcast, so the receiver reads these two networks when
        // it handles it.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "aa:bb:cc:dd:ee:01", "[WPA2]", -55, 2412),
                ShadowScanResult.newInstance("Office", "aa:bb:cc:dd:ee:02", "[WPA2]", -72, 5180)));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -48));
        // Delivers both broadcasts on the main looper.
        idle();

        screen = follow("transfer");
        screen.findViewById(R.id.trans_button).performClick();
        screen = follow("measurement-again");
        // Each nav button starts its screen from the current one; the resource entry name minus
        // its first four characters names the picture, so "nav_history" becomes "history".
        for (int nav : new int[] {R.id.nav_history, R.id.nav_map, R.id.nav_about}) {
            Activity from = screen;
            from.findViewById(nav).performClick();
            screen = follow(from.getResources().getResourceEntryName(nav).substring(4));
        }
    }

    /** Waits (up to 60 s) for the next activity the app starts, opens it and saves its picture. */
    private Activity follow(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 60_000;
        Intent next;
        // getNextStartedActivity takes the oldest recorded start request, so each call consumes
        // one; if two screens were started, the next follow gets the second.
        while ((next = shadowOf(app).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                // The message gives how many pictures were taken, which points at the step after
                // the last saved one.
                throw new IllegalStateException("no screen opened after " + shots + " screens");
            }
            // Idling and then sleeping lets posted work and other threads move on until the app
            // starts the screen.
            idle();
            Thread.sleep(100);
        }
        return open(next, name);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent, String name) throws Exception {
        // Works only for explicit intents: getComponent() is null for an implicit one, and this
        // line then throws.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, with the intent as
        // its launch intent.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        save(activity, name);
        return activity;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void save(Activity activity, String name) throws Exception {
        // Advances the main looper clock by 500 ms so that delayed posts run before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View decor = activity.getWindow().getDecorView();
        // No render thread here to run the check boxes' animations: show their end state.
        decor.jumpDrawablesToCurrentState();
        // The bitmap is sized to the laid-out decor view; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        screens.mkdirs();
        // The third picture, named "measurement", becomes 03-measurement.png; the two-digit pad
        // keeps the files sorted up to 99.
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
