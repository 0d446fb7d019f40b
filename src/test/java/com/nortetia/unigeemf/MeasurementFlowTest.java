/*
 * Drives the measurement screen and its summary under Robolectric. Permissions, Bluetooth and
 * location state are set through shadows, and Wi-Fi, Bluetooth, cell and location reports are fed
 * in while a scan runs. The scan test then idles the main looper and waits on the wall clock until
 * the summary is started, and checks the MeasurementDTO the summary receives. Other tests cover
 * the cell listener across stop and restart, the guards on the scan button, and the summary's
 * exposure text and its database rows. Each test first resets the database singleton, because
 * Robolectric keeps statics between tests.
 */
package com.nortetia.unigeemf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Measurement;
import com.nortetia.unigeemf.database.RecordBluetooth;
import com.nortetia.unigeemf.database.RecordWifi;
import com.nortetia.unigeemf.dto.MeasurementDTO;
import com.nortetia.unigeemf.receiver.AlarmNotificationReceiver;
import com.nortetia.unigeemf.receiver.AlarmPropositionReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

/** The measurement scan, and the summary with its local save. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementFlowTest {

    /**
     * The Application Robolectric gives this test; it is fetched again in setUp because each test
     * gets a new one.
     */
    private Application app;
    /**
     * Kept in a field so that setUp, the helper and the tests all set location state through
     * shadows of the same service instance.
     */
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Drops any AppDatabase left from an earlier test before this test touches the database.
        FreshDatabase.reset();
    }

    /** The phone: location granted, Bluetooth on, location on. */
    private MeasurementActivity openMeasurementScreen() {
        // All four phone states are set before buildActivity, so the screen sees them from its
        // first lifecycle call; the guard test later switches them off one at a time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // setup() takes the activity through create, start and resume until it is visible.
        MeasurementActivity activity = Robolectric.buildActivity(MeasurementActivity.class).setup().get();
        idle(); // the location client's onConnected
        return activity;
    }

    @Test
    public void scanCollectsWifiBluetoothCellAndLocationAndOpensSummary() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any channel id and icon will do here; only the notification ids are checked afterwards.
        Notification note = new Notification.Builder(app, "test").setSmallIcon(R.drawable.ic_exp_green).build();
        // Notifications 1 to 3 are posted before the screen opens, so the checks below can tell
        // which ids onCreate cancels and which it leaves.
        for (int id = 1; id <= 3; id++) {
            nm.notify(id, note);
        }
        MeasurementActivity activity = openMeasurementScreen();

        // onCreate: notifications 1 and 2 cleared (3 kept), daily notification and proposition alarms set.
        assertNull(shadowOf(nm).getNotification(1));
        assertNull(shadowOf(nm).getNotification(2));
        assertNotNull(shadowOf(nm).getNotification(3));
        List<String> alarmTargets = new ArrayList<>();
        // Every scheduled alarm must repeat daily. The receiver class names are collected and
        // sorted so the check does not depend on the order the alarms were set.
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            alarmTargets.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        Collections.sort(alarmTargets);
        assertEquals(Arrays.asList(AlarmNotificationReceiver.class.getName(), AlarmPropositionReceiver.class.getName()),
                alarmTargets);

        // A first scan, cancelled and started again: only the second one opens the summary.
        activity.findViewById(R.id.meas_button).performClick();
        // The latest dialog at this point is the first scan's; cancelling it must end that scan,
        // and the check after the summary opens shows it never completes on its own.
        ShadowDialog.getLatestDialog().cancel();
        activity.findViewById(R.id.meas_button).performClick();
        // The second click must show a fresh ProgressDialog that is still open, so the scan is
        // running while the reports below arrive.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // What the phone reports during the scan.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // ShadowScanResult.newInstance takes SSID, BSSID, capabilities, level and frequency; the
        // level -60 comes back as the record's rssi string "-60".
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:dd:ee:ff", "[WPA2]", -60, 2412)));
        // Setting scan results sends no broadcast by itself, so SCAN_RESULTS_AVAILABLE_ACTION is
        // sent by hand for the screen's receiver.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        // getRemoteDevice returns a device for the address without any discovery; its class is set
        // through the shadow below.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        Parcel headset = Parcel.obtain();
        headset.writeInt(0x240404); // audio/video major class, wearable headset device class
        // Rewinds the parcel so that createFromParcel reads back the int just written.
        headset.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(headset));
        // The RSSI extra is a short, as the platform's discovery broadcast carries it; -70 becomes
        // the record's rssi string.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -70));

        // A registered LTE cell with RSRP -95; the summary's antenna record gives that as its dBm
        // and names the cell type cellInfoLte.
        CellInfo lte = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(1234).setPci(7).setTac(42).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build())
                .build();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setAllCellInfo(Collections.singletonList(lte)); // -> PhoneSignalListener.onCellInfoChanged

        // A GPS fix stamped with the current time; the coordinates come back as the DTO's latitude
        // and longitude strings.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.2044);
        fix.setLongitude(6.1432);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation notifies the registered location listeners; the idle that follows runs
        // any callbacks they posted to the main looper.
        shadowOf(locationManager).simulateLocation(fix);
        idle();

        // The 30 s progress ends by opening the summary.
        Intent next = null;
        // The scan's timer runs in real time, so the loop idles and sleeps in 100 ms steps for up
        // to 45 s, a margin over the 30 s progress, polling each time for a started activity.
        long end = System.currentTimeMillis() + 45_000;
        while (next == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("TransferActivity not opened", next);
        assertEquals(TransferActivity.class.getName(), next.getComponent().getClassName());
        // The measurement screen finishes itself once it hands the scan over to the summary.
        assertTrue(activity.isFinishing());
        // Runs the looper for about 3 more seconds, 30 steps of 100 ms, so that any second
        // completion, such as one from the cancelled scan, would have time to start another
        // summary.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(100);
        }
        assertNull("summary opened twice", shadowOf(app).getNextStartedActivity());

        // The summary receives the scan as a Serializable extra named "data". Each list holds
        // exactly the one report fed in above, with every number kept as a string.
        MeasurementDTO dto = (MeasurementDTO) next.getSerializableExtra("data");
        assertEquals(1, dto.getRecordWifiList().size());
        assertEquals("HomeNet", dto.getRecordWifiList().get(0).getSsid());
        assertEquals("-60", dto.getRecordWifiList().get(0).getRssi());
        assertEquals(1, dto.getRecordBluetoothList().size());
        assertEquals("00:11:22:33:44:55", dto.getRecordBluetoothList().get(0).getAddress());
        assertEquals("-70", dto.getRecordBluetoothList().get(0).getRssi());
        assertEquals(String.valueOf(BluetoothClass.Device.Major.AUDIO_VIDEO), dto.getRecordBluetoothList().get(0).getMajorClass());
        assertEquals(String.valueOf(BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET),
                dto.getRecordBluetoothList().get(0).getDeviceClass());
        assertEquals(1, dto.getRecordAntennaList().size());
        assertEquals("cellInfoLte", dto.getRecordAntennaList().get(0).getCellConnectionStatus());
        assertEquals("-95", dto.getRecordAntennaList().get(0).getDbm());
        assertEquals("46.2044", dto.getLatitude());
        assertEquals("6.1432", dto.getLongitude());
    }

    @Test
    public void stoppedScreenReleasesTheCellListenerUntilRestarted() {
        // Only the permission is granted here; Bluetooth and location are left at their defaults
        // because no scan is started.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MeasurementActivity> screen = Robolectric.buildActivity(MeasurementActivity.class).setup();
        screen.pause().stop();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // An LTE cell built with defaults is enough, since only the number of antenna records is
        // checked.
        shadowOf(tm).setAllCellInfo(Collections.singletonList(CellInfoLteBuilder.newBuilder().build()));
        assertTrue(screen.get().antennaRecords.isEmpty());

        // restart() takes the stopped activity through onRestart and onStart.
        screen.restart();
        assertEquals(1, screen.get().antennaRecords.size());
    }

    @Test
    public void buttonWithoutPermissionBluetoothOrLocationDoesNotScan() {
        // Opens with every condition met, then switches off one condition per click and restores
        // the one before, so each click meets exactly one missing condition.
        MeasurementActivity activity = openMeasurementScreen();
        ShadowActivity screen = shadowOf(activity);
        View button = activity.findViewById(R.id.meas_button);

        // No location permission: a message and a permission request.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        button.performClick();
        assertEquals(activity.getString(R.string.meas_no_perm), ShadowToast.getTextOfLatestToast());
        // requestPermissions must be called with code 123 and with fine location as its first
        // permission.
        assertEquals(123, screen.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, screen.getLastRequestedPermission().requestedPermissions[0]);

        // Bluetooth off: the enable request (code 1).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        button.performClick();
        // The enable request goes through startActivityForResult, so it is read from the
        // for-result queue rather than the plain started-activity queue.
        ShadowActivity.IntentForResult request = screen.getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(1, request.requestCode);

        // Location off: a message and the location-off icon.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(locationManager).setLocationEnabled(false);
        ImageView gps = activity.findViewById(R.id.meas_gps);
        // Before the click the icon still shows location on, as set when the screen opened; only
        // the click switches it to off.
        assertEquals(R.drawable.ic_location_on, shadowOf(gps.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(activity.getString(R.string.gps_enable), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_location_off, shadowOf(gps.getDrawable()).getCreatedFromResId());

        // None of them started a scan.
        assertNull(activity.progressDialog);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void summaryShowsExposureAndStoresMeasurement() {
        // A summary built directly, without a scan: one Bluetooth and two Wi-Fi records, all at
        // -60 dBm, and a null cell list.
        MeasurementDTO dto = MeasurementDTO.create(
                Collections.singletonList(bluetooth("00:11:22:33:44:55", "-60")),
                Arrays.asList(wifi("HomeNet", "-60"), wifi("Office", "-60")),
                null, "46.2044", "6.1432");
        Intent intent = new Intent(app, TransferActivity.class).putExtra("data", dto);
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();

        // 3 x 1e-9 W = 3e-9 W -> -55.2 dBm; Wi-Fi alone 2e-9 W -> -57 dBm.
        assertEquals("2 found, -57 dBm", text(activity, R.id.trans_wifi));
        assertEquals("1 found, -60 dBm", text(activity, R.id.trans_ble));
        assertEquals("None found (0)", text(activity, R.id.trans_cell));
        // The total of -55.2 dBm is shown rounded as -55, and the same "-55" is stored as the
        // measurement's exposure.
        assertEquals("Total exposure: -55 dBm", text(activity, R.id.trans_exp));
        ImageView icon = activity.findViewById(R.id.trans_exp_icon);
        // At a total of -55 dBm the summary picks the yellow exposure icon.
        assertEquals(R.drawable.ic_exp_yellow, shadowOf(icon.getDrawable()).getCreatedFromResId());

        idle(); // MeasurementPersistenceService, then MeasurementUploadService (setup() already idles the looper)

        // Read back through the singleton; exactly one measurement row must have been saved for
        // this summary.
        AppDatabase db = AppDatabase.getInstance(app);
        List<Measurement> rows = db.getMeasurementDao().findAll();
        assertEquals(1, rows.size());
        Measurement stored = rows.get(0);
        assertEquals("-55", stored.getExposure());
        assertEquals("46.2044", stored.getLatitude());
        // Child records are looked up by the stored measurement's id: two Wi-Fi rows, one
        // Bluetooth row and no antenna rows.
        assertEquals(2, db.getRecordWifiDao().findAllById(stored.getId()).size());
        assertEquals(1, db.getRecordBluetoothDao().findAllById(stored.getId()).size());
        assertEquals(0, db.getRecordAntennaDao().findAllById(stored.getId()).size());
    }

    private static RecordWifi wifi(String ssid, String rssi) {
        // Sets only the SSID and RSSI, with the RSSI held as a string as the entity stores it;
        // other fields keep their defaults.
        RecordWifi record = new RecordWifi();
        record.setSsid(ssid);
        record.setRssi(rssi);
        return record;
    }

    private static RecordBluetooth bluetooth(String address, String rssi) {
        RecordBluetooth record = new RecordBluetooth();
        record.setAddress(address);
        record.setRssi(rssi);
        return record;
    }

    private static String text(android.app.Activity activity, int id) {
        // Reads a view's current text as a plain String so it can be compared with assertEquals.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task due on the main looper. Under Robolectric's paused looper, posted
        // callbacks and broadcasts run only when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
