/*
 * Checks, on Robolectric, the rules the app's helpers keep: dBm and watt conversion, how a
 * Measurement sums exposure, the signal icon thresholds, how cell infos, Wi-Fi scans and Bluetooth
 * sightings become de-duplicated records, and how the log tree filters and splits lines. Each test
 * builds platform objects through Robolectric shadows or builders, feeds them to the code under
 * test and asserts on the records, values or log lines it gets back. Where a broadcast has to be
 * delivered, the main looper is idled before the assertions run.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellIdentityCdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellSignalStrengthCdma;
import android.util.Log;

import app.logging.AndroidLogTree;
import app.scanner.BluetoothReceiver;
import app.scanner.WifiReceiver;
import app.util.AppUtils;

import com.nortetia.unigeemf.R;
import com.nortetia.unigeemf.database.Measurement;
import com.nortetia.unigeemf.database.RecordAntenna;
import com.nortetia.unigeemf.database.RecordBluetooth;
import com.nortetia.unigeemf.database.RecordWifi;
import com.nortetia.unigeemf.dto.MeasurementDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellIdentityWcdmaBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellInfoWcdmaBuilder;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.CellSignalStrengthWcdmaBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.WifiScanResultBuilder;

import timber.log.Timber;

/** The rules that measuring, scanning and logging rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The Robolectric application through which receivers are registered and broadcasts are sent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dbmAndWattConversionsAndRange() {
        // 30 dBm is 10^((30 - 30) / 10) = 1 W.
        assertEquals(1.0, AppUtils.dbmToWatt("30"), 1e-12);
        // Text that does not parse gives 0 W rather than an exception.
        assertEquals(0.0, AppUtils.dbmToWatt("n/a"), 0);
        // 1e-10 W is 10 * log10(1e-10) + 30 = -100 + 30 = -70 dBm.
        assertEquals(-70.0, AppUtils.wattToDbm(1e-10), 1e-9);
        // the running watt sum Measurement keeps in its exposure field
        assertEquals("3.0E-10", AppUtils.sumDbmValues(null, 1e-10, 2e-10));
        // With a number first, the extra values are added to it as they are: -70 + 3.0 gives
        // "-67.0".
        assertEquals("-67.0", AppUtils.sumDbmValues("-70", 3.0));
        // A first value that does not parse comes back unchanged, and nothing is added.
        assertEquals("n/a", AppUtils.sumDbmValues("n/a", 1.0));
        // With nothing to add at all, the result is "0".
        assertEquals("0", AppUtils.sumDbmValues(null, (Double) null));
        // The range -140 to 10 is inclusive at both ends; values half a unit past either end, and
        // text that does not parse, are rejected.
        assertTrue(AppUtils.isRssiInRange("-140"));
        assertTrue(AppUtils.isRssiInRange("10"));
        assertFalse(AppUtils.isRssiInRange("-140.5"));
        assertFalse(AppUtils.isRssiInRange("10.5"));
        assertFalse(AppUtils.isRssiInRange("n/a"));
    }

    @Test
    public void measurementSumsExposureInWattsAndRoundsToDbm() {
        // two -60 dBm devices are 2e-9 W = -56.99 dBm; "0", null, unparsable and out of range add nothing
        List<RecordBluetooth> ble = Arrays.asList(ble("-60"), ble("-60"), ble("0"), ble(null), ble("n/a"), ble("-32768"));
        List<RecordWifi> wifi = Collections.singletonList(wifi("-70"));
        RecordAntenna cell = new RecordAntenna();
        cell.setDbm("-80");
        Measurement m = new Measurement(MeasurementDTO.create(ble, wifi, Collections.singletonList(cell), "46.2", "6.1"), null);
        // Two -60 dBm devices are 2 × 1e-9 W = 2e-9 W, and 10 * log10(2e-9) + 30 = -56.99 dBm,
        // shown as the whole "-57".
        assertEquals("-57", m.getBluetooth());
        // The count covers all six devices, including those whose reading added nothing.
        assertEquals("6", m.getBleCount());
        // A single network or cell keeps its own level: -70 and -80.
        assertEquals("-70", m.getWifi());
        assertEquals("-80", m.getAntenna());
        // 2e-9 + 1e-10 + 1e-11 W = -56.76 dBm, rounded to a whole dBm
        assertEquals("-57", m.getExposure());

        // Null lists and null coordinates are accepted.
        Measurement empty = new Measurement(MeasurementDTO.create(null, null, null, null, null), null);
        // With no Wi-Fi list the level stays null while the count reads "0", and exposure falls to
        // the -140 floor.
        assertNull(empty.getWifi());
        assertEquals("0", empty.getWifiCount());
        assertEquals("-140", empty.getExposure());

        // devices seen without a usable reading are no signal at all, not a 0 dBm one
        Measurement unread = new Measurement(MeasurementDTO.create(Arrays.asList(ble("-32768"), ble(null)), null, null, null, null), null);
        assertEquals("-140", unread.getBluetooth());
        assertEquals("-140", unread.getExposure());
    }

    @Test
    public void signalIconThresholds() {
        // Green below -75, yellow from -75 to -40 inclusive, red above -40; each half-unit input
        // pins one side of a boundary.
        assertEquals(R.drawable.ic_exp_green, AppUtils.getSignalIcon("-75.5"));
        assertEquals(R.drawable.ic_exp_yellow, AppUtils.getSignalIcon("-75"));
        assertEquals(R.drawable.ic_exp_yellow, AppUtils.getSignalIcon("-40"));
        assertEquals(R.drawable.ic_exp_red, AppUtils.getSignalIcon("-39.5"));
        assertEquals(R.drawable.ic_exp_green, AppUtils.getSignalIcon(""));
    }

    @Test
    public void cellInfosBecomeOneRecordPerCell() {
        CellInfo gsm = CellInfoGsmBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMcc("228").setMnc("02").setLac(100).setCid(200).build())
                .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-85).build()).build();
        CellInfo wcdma = CellInfoWcdmaBuilder.newBuilder()
                .setCellIdentity(CellIdentityWcdmaBuilder.newBuilder().setMcc("228").setMnc("03").setLac(300).setCid(400).setPsc(7).build())
                .setCellSignalStrength(CellSignalStrengthWcdmaBuilder.newBuilder().setRscp(-100).build()).build();
        // A CDMA cell is built through the public constructors because no builder is used for it
        // here.
        CellInfo cdma = new CellInfoCdma(0, false, 0L, new CellIdentityCdma(11, 22, 33, 0, 0, "op", "op"),
                new CellSignalStrengthCdma(-90, -50, -95, -60, 4));
        // lte(1) twice gives two identical readings, so one is dropped: six infos give five
        // records, kept in input order.
        List<CellInfo> cells = Arrays.asList(lte(1), lte(1), lte(2), gsm, wcdma, cdma);
        List<RecordAntenna> records = new ArrayList<>();
        AppUtils.convertCellInfos(cells, records);

        assertEquals(5, records.size());
        RecordAntenna l = records.get(0);
        // The first LTE record: dbm carries the rsrp value -95, and bands is the array rendered as
        // "[20]".
        assertEquals(Arrays.asList("cellInfoLte", "true", "228", "01", "1", "100", "200", "[20]", "-95", "-95", "-10"),
                Arrays.asList(l.getCellConnectionStatus(), l.getRegistered(), l.getMcc(), l.getMnc(), l.getCi(),
                        l.getPci(), l.getTac(), l.getBands(), l.getDbm(), l.getRsrp(), l.getRsrq()));
        // The second LTE cell differs only in ci, so it stays.
        assertEquals("2", records.get(1).getCi());
        RecordAntenna g = records.get(2);
        assertEquals(Arrays.asList("cellInfoGsm", "true", "228", "02", "100", "200", "-85"),
                Arrays.asList(g.getCellConnectionStatus(), g.getRegistered(), g.getMcc(), g.getMnc(), g.getLac(), g.getCid(), g.getDbm()));
        RecordAntenna w = records.get(3);
        // The WCDMA builder never calls setRegistered, hence "false".
        assertEquals(Arrays.asList("cellInfoWcdma", "false", "03", "300", "400", "7", "-100"),
                Arrays.asList(w.getCellConnectionStatus(), w.getRegistered(), w.getMnc(), w.getLac(), w.getCid(), w.getPsc(), w.getDbm()));
        RecordAntenna c = records.get(4);
        // The CDMA identity and strength arguments come back as text: 11, 22 and 33 as network,
        // system and base station ids, -90 and -95 as CDMA and EV-DO dBm.
        assertEquals(Arrays.asList("cellInfoCdma", "11", "22", "33", "-90", "-95"),
                Arrays.asList(c.getCellConnectionStatus(), c.getNetworkId(), c.getSystemId(), c.getBasestationId(),
                        c.getCdmaDbm(), c.getEvdoDbm()));
    }

    @Test
    public void wifiNetworksAreUniqueBySsid() {
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Two scan results share the SSID "home" with different BSSIDs and strengths.
        shadowOf(wm).setScanResults(Arrays.asList(scan("home", "aa:aa:aa:aa:aa:01", -50),
                scan("home", "aa:aa:aa:aa:aa:02", -40), scan("office", "bb:bb:bb:bb:bb:01", -70)));
        List<RecordWifi> found = new ArrayList<>();
        app.registerReceiver(new WifiReceiver(wm, found), new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Broadcasts reach their receivers only when the main looper runs; without this idle the
        // list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        // One record per SSID: the first "home" result, -50, is kept and the stronger -40 one is
        // dropped. The names come back without the quotes that scan() adds.
        assertEquals(2, found.size());
        assertEquals("home", found.get(0).getSsid());
        assertEquals("-50", found.get(0).getRssi());
        assertEquals("office", found.get(1).getSsid());
    }

    @Test
    public void bluetoothDevicesAreUniqueByAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        List<RecordBluetooth> found = new ArrayList<>();
        app.registerReceiver(new BluetoothReceiver(found), new IntentFilter(BluetoothDevice.ACTION_FOUND));
        // The same address is reported twice, -60 first and then -40.
        found(adapter.getRemoteDevice("00:11:22:33:44:55"), (short) -60);
        found(adapter.getRemoteDevice("00:11:22:33:44:55"), (short) -40);
        found(adapter.getRemoteDevice("66:77:88:99:AA:BB"), (short) -80);
        shadowOf(Looper.getMainLooper()).idle();

        // One record per address, and the first sighting's -60 is kept even though a later one
        // reports -40.
        assertEquals(2, found.size());
        assertEquals("00:11:22:33:44:55", found.get(0).getAddress());
        assertEquals("-60", found.get(0).getRssi());
        assertEquals("66:77:88:99:AA:BB", found.get(1).getAddress());
    }

    /** The tree MyApplication plants prints warnings and errors, not info. */
    @Test
    public void plantedTreeLogsWarningsOnly() {
        Timber.w("planted tree warning");
        Timber.e(new IllegalStateException("boom"), "planted tree error");
        Timber.i("planted tree info");

        // Passing -1 to lines matches any priority, so the info check proves the message was
        // written at no level at all.
        assertFalse(lines("planted tree warning", Log.WARN).isEmpty());
        assertFalse(lines("planted tree error", Log.ERROR).isEmpty());
        assertTrue(lines("planted tree info", -1).isEmpty());
    }

    @Test
    public void logTreeFiltersPrioritiesAndSplitsLongMessages() {
        AndroidLogTree tree = new AndroidLogTree();
        // Nothing below WARN is loggable.
        assertFalse(tree.isLoggable("T", Log.VERBOSE) || tree.isLoggable("T", Log.DEBUG) || tree.isLoggable("T", Log.INFO));
        assertTrue(tree.isLoggable("T", Log.WARN) && tree.isLoggable("T", Log.ERROR) && tree.isLoggable("T", Log.ASSERT));
        String x3999 = repeat('x', 3999);
        tree.log(Log.WARN, "T", x3999, null);
        tree.log(Log.ERROR, "T", repeat('y', 8001), null);
        tree.log(Log.WARN, "T", "head\n" + x3999 + "z", null);

        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("T")) {
            msgs.add(item.msg);
        }
        // No line holds more than 4000 characters: 3999 fits whole, 8001 splits into 4000 + 4000 +
        // 1, and a newline splits first, giving "head" and then 3999 + 1 = 4000 characters.
        assertEquals(Arrays.asList(x3999, repeat('y', 4000), repeat('y', 4000), "y", "head", x3999 + "z"), msgs);
    }

    /**
     * Every call builds the same identity and strength apart from ci, so two calls with the same
     * ci yield equal records.
     */
    private static CellInfo lte(int ci) {
        return CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("228").setMnc("01").setCi(ci).setPci(100)
                        .setTac(200).setBands(new int[] {20}).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).build()).build();
    }

    /**
     * Leaves everything but rssi unset.
     */
    private static RecordBluetooth ble(String rssi) {
        RecordBluetooth r = new RecordBluetooth();
        r.setRssi(rssi);
        return r;
    }

    private static RecordWifi wifi(String rssi) {
        RecordWifi r = new RecordWifi();
        r.setRssi(rssi);
        return r;
    }

    /**
     * Wraps the SSID in quotes and fixes the frequency at 2412, so the receiver's handling of
     * quoted names is exercised.
     */
    private static ScanResult scan(String ssid, String bssid, int rssi) {
        return new WifiScanResultBuilder().setSsid("\"" + ssid + "\"").setBssid(bssid).setRssi(rssi).setFrequency(2412).build();
    }

    /**
     * The RSSI goes in as a short, the type this platform extra carries.
     */
    private void found(BluetoothDevice device, short rssi) {
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, rssi));
    }

    /**
     * Collects the log lines whose message starts with the given text; a negative type matches
     * every priority, and lines with a null message are skipped.
     */
    private static List<ShadowLog.LogItem> lines(String start, int type) {
        List<ShadowLog.LogItem> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.startsWith(start) && (type < 0 || item.type == type)) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * Builds a string of n copies of one character, used to land on and just past the
     * 4000-character line limit.
     */
    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }
}
