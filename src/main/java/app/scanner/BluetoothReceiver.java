package app.scanner;

import timber.log.Timber;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelUuid;

import com.nortetia.unigeemf.database.RecordBluetooth;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver for all found bluetooth devices.
 */
public class BluetoothReceiver extends BroadcastReceiver {

    /**
     * Kept as passed. Found devices are appended to this same list.
     */
    public final List<RecordBluetooth> devices;

    /**
     * Constructor for the class.
     *
     * @param devices A list of devices that stores all found devices.
     */
    public BluetoothReceiver(final List<RecordBluetooth> devices) {
        this.devices = devices;
    }

    /**
     * Method that gets the results of a bluetooth scan and stores the data.
     *
     * @param ctx    Context of the app.
     * @param intent Intent for the receiver.
     */
    @Override
    public void onReceive(final Context ctx, final Intent intent) {
        final String action = intent.getAction();
        Timber.i("BLE receiver action: %s", action);
        // Broadcasts with no action are ignored, and so is any action other than ACTION_FOUND.
        if (action == null) {
            return;
        }
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (dev != null) {
                // With no RSSI extra, the stored value is Short.MIN_VALUE, "-32768".
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                RecordBluetooth record = new RecordBluetooth();
                record.setAddress(dev.getAddress());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Only available from API 30
                    record.setAlias(dev.getAlias());
                }
                // Devices without a class get no class value.
                if (dev.getBluetoothClass() != null) {
                    record.setMajorClass(String.valueOf(dev.getBluetoothClass().getMajorDeviceClass()));
                    record.setDeviceClass(String.valueOf(dev.getBluetoothClass().getDeviceClass()));
                }
                record.setName(dev.getName());
                // Only a finished bond counts as paired. Bonding still in progress counts as not
                // paired.
                record.setPaired(dev.getBondState() == BluetoothDevice.BOND_BONDED);
                record.setRssi(String.valueOf(rssi));
                ParcelUuid[] uuids = dev.getUuids();
                if (uuids != null && uuids.length > 0) {
                    // Only use first uuid
                    record.setUuid(uuids[0].getUuid().toString());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // Available from API 18
                    record.setType(String.valueOf(dev.getType()));
                }

                // Add device if list of devices is empty or new device.

                List<RecordBluetooth> records = this.devices == null ? new ArrayList<>() : this.devices;
                List<String> macs = new ArrayList<>();
                for (RecordBluetooth d : records) {
                    macs.add(d.getAddress());
                }
                // Devices are unique by MAC address. A repeat sighting keeps the first record and
                // its RSSI.
                if (!macs.contains(record.getAddress())) {
                    records.add(record);
                }
            }
        }
    }
}
