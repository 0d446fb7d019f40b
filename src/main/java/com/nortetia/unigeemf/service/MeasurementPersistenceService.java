/*
 * Saves one measurement and its Wi-Fi, Bluetooth and antenna records to the local database, then
 * queues an upload job. The intent must carry a "measurement" extra and a "data" extra. The
 * measurement is flagged stored and inserted first, so its generated id can be set on every child
 * record before the child lists are inserted. After the inserts, MeasurementUploadService is
 * enqueued to send all unsent measurements. Any exception is logged and swallowed; if it comes
 * after the measurement insert, that row stays without some of its records and no upload is
 * queued.
 */
package com.nortetia.unigeemf.service;

import androidx.core.app.JobIntentService;

import android.content.Intent;

import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Measurement;
import com.nortetia.unigeemf.database.RecordAntenna;
import com.nortetia.unigeemf.database.RecordBluetooth;
import com.nortetia.unigeemf.database.RecordWifi;
import com.nortetia.unigeemf.dto.MeasurementDTO;

import timber.log.Timber;

public class MeasurementPersistenceService extends JobIntentService {
    public static final int JOB_ID = 0;

    @Override
    public void onHandleWork(Intent intent) {
        try {
            Timber.i("Executing work: saving data.");

            // Get the measurement
            Measurement measurement = (Measurement) intent.getSerializableExtra("measurement");
            MeasurementDTO data = (MeasurementDTO) intent.getSerializableExtra("data");
            // If either extra is missing, the job ends without writing anything or queuing an
            // upload.
            if (measurement == null || data == null) {
                Timber.e("Measurement not created.");
                return;
            }

            AppDatabase db = AppDatabase.getInstance(this);

            // Mark it as persisted
            measurement.setStored(true);

            // Insert item and get its generated id back
            long measurementId = db.getMeasurementDao().insert(measurement);

            // A null list skips that record type, while an empty list is still passed to
            // insertAll.
            if (data.getRecordWifiList() != null) {
                // link the wifis to the measurement
                for (RecordWifi recordWifi : data.getRecordWifiList()) {
                    // This must run after the measurement insert, because the id only exists once
                    // that insert has returned.
                    recordWifi.setMeasurementId(measurementId);
                }
                db.getRecordWifiDao().insertAll(data.getRecordWifiList());
            }

            if (data.getRecordBluetoothList() != null) {
                // link the bluetooth records to the measurement
                for (RecordBluetooth recordBluetooth : data.getRecordBluetoothList()) {
                    recordBluetooth.setMeasurementId(measurementId);
                }
                db.getRecordBluetoothDao().insertAll(data.getRecordBluetoothList());
            }

            if (data.getRecordAntennaList() != null) {
                // link the antennas to the measurement
                for (RecordAntenna recordAntenna : data.getRecordAntennaList()) {
                    recordAntenna.setMeasurementId(measurementId);
                }
                db.getRecordAntennaDao().insertAll(data.getRecordAntennaList());
            }

            // Hand the stored data over to the upload service
            Intent uploadIntent = new Intent(getApplicationContext(), MeasurementUploadService.class);
            // The intent carries no extras, because the upload job rereads every unsent
            // measurement from the database itself.
            JobIntentService.enqueueWork(getApplicationContext(), MeasurementUploadService.class, 1001, uploadIntent);
        } catch (Exception e) {
            // This catches database errors too, so a failed insert ends the job quietly with only
            // a log entry.
            Timber.e(e, "Could not persist successfully.");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
