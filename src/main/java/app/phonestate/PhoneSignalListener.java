/*
 * Receives telephony callbacks and forwards cell changes to the registered listener, which must be
 * a MeasurementActivity because it is cast to one.
 */
package app.phonestate;

import timber.log.Timber;

import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import app.util.AppUtils;

import com.nortetia.unigeemf.MeasurementActivity;

import java.util.List;

/**
 * Listener to collect cell information from the telephony manager.
 */
public class PhoneSignalListener extends PhoneStateListener {

    public static PhoneSignalListener instance;

    public PhoneSignalListener.MeasurementCallback listener;

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        if (this.listener != null) {
            MeasurementActivity activity = (MeasurementActivity) this.listener;
        }
    }

    @Override
    public void onCellInfoChanged(final List<CellInfo> cellInfo) {
        if (this.listener != null) {
            MeasurementActivity activity = (MeasurementActivity) this.listener;
            Timber.i("Cell info changed!");
            // Stores the new cell list on the activity, then converts the same list into the
            // activity's antenna records; with no listener set, the update is dropped.
            activity.cellInfos = cellInfo;
            // Update instant cellInfo on change
            AppUtils.convertCellInfos(cellInfo, activity.antennaRecords);
        }
    }


    public interface MeasurementCallback {
    }

}
