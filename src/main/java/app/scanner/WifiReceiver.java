package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.nortetia.unigeemf.database.RecordWifi;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver for all found Wi-Fi networks.
 */
public class WifiReceiver extends BroadcastReceiver {

    public WifiManager wifiManager;
    public List<RecordWifi> results;

    /**
     * Constructor for the class.
     * @param wifiManager Manager to read the scan results from.
     * @param results List of records to store the results of the receiver.
     */
    public WifiReceiver(final WifiManager wifiManager, final List<RecordWifi> results) {
        this.wifiManager = wifiManager;
        this.results = results;
    }

    /**
     * Method that gets the results of a Wi-Fi scan and stores the data.
     *
     * @param c      Context of the app.
     * @param intent Intent for the receiver.
     */
    @Override
    public void onReceive(final Context c, final Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored.
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            List<ScanResult> scanResults = this.wifiManager.getScanResults();
            for (ScanResult r : scanResults) {
                // Null entries in the scan results are skipped.
                if (r == null) {
                    continue;
                }
                RecordWifi record = new RecordWifi();
                // Numeric fields are stored as strings, so a level of -67 becomes "-67".
                record.setRssi(String.valueOf(r.level));
                record.setSsid(r.SSID);
                record.setBssid(r.BSSID);
                record.setFrecuency(String.valueOf(r.frequency));
                record.setCapabilities(r.capabilities);
                // These fields are read only from API 23. On older devices they stay unset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    record.setCenterFreq0(String.valueOf(r.centerFreq0));
                    record.setCenterFreq1(String.valueOf(r.centerFreq1));
                    record.setChannelWidth(String.valueOf(r.channelWidth));
                    // String.valueOf turns a null name into the text "null".
                    record.setVenueName(String.valueOf(r.venueName));
                    record.setOperatorFriendlyName(String.valueOf(r.operatorFriendlyName));
                }

                // Add record if list is empty or new record.

                List<RecordWifi> records = this.results == null ? new ArrayList<>() : this.results;
                List<String> ssids = new ArrayList<>();
                for (RecordWifi w : records) {
                    ssids.add(w.getSsid());
                }
                // Networks are unique by SSID. Access points sharing a name keep only the first
                // record seen, whatever its BSSID, and a later scan never updates it.
                if (!ssids.contains(record.getSsid())) {
                    records.add(record);
                }
            }
        }
    }
}
