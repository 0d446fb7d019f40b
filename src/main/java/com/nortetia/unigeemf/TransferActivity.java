/*
 * Takes the measurement passed in the intent under "data", builds a Measurement entity from it and
 * the telephony service, and enqueues both to MeasurementPersistenceService for background saving.
 * It then shows how many Wi-Fi, Bluetooth and cell sources were found, plus the exposure value and
 * a matching signal icon. showMeasurementActivity returns to the measurement screen; it is public
 * and takes a View, the signature used for click handlers declared in layout XML.
 */
package com.nortetia.unigeemf;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.JobIntentService;
import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.unigeemf.database.Measurement;
import com.nortetia.unigeemf.dto.MeasurementDTO;
import com.nortetia.unigeemf.service.MeasurementPersistenceService;

import app.util.AppUtils;

public class TransferActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_transfer);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Null when the intent carries no such extra; the Measurement is still built from it, but
        // the count rows below are then skipped.
        MeasurementDTO measurementDTO = (MeasurementDTO) getIntent().getSerializableExtra("data");

        TelephonyManager telephonyManager = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        Measurement measurement = new Measurement(measurementDTO, telephonyManager);

        Intent serviceIntent = new Intent(getApplicationContext(), MeasurementPersistenceService.class);
        serviceIntent.putExtra("measurement", measurement);
        serviceIntent.putExtra("data", measurementDTO);
        // 1000 is the job id; JobIntentService expects the same id on every enqueue to this
        // service.
        JobIntentService.enqueueWork(getApplicationContext(), MeasurementPersistenceService.class, 1000, serviceIntent);

        TextView wifiText = findViewById(R.id.trans_wifi);
        TextView bleText = findViewById(R.id.trans_ble);
        TextView cellText = findViewById(R.id.trans_cell);

        if (measurementDTO != null){
            showFoundCount(wifiText, measurement.getWifiCount(), measurement.getWifi());
            showFoundCount(bleText, measurement.getBleCount(), measurement.getBluetooth());
            showFoundCount(cellText, measurement.getAntennaCount(), measurement.getAntenna());
        }

        TextView expText = findViewById(R.id.trans_exp);
        expText.setText(getString(R.string.trans_exp, measurement.getExposure()));

        ImageView imageView = findViewById(R.id.trans_exp_icon);
        imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), AppUtils.getSignalIcon(measurement.getExposure()), null));
    }

    public void showMeasurementActivity(View v){
        Intent intent = new Intent(getApplicationContext(), MeasurementActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Counts arrive as strings, and only the exact text "0" selects the not-found message; "00" or
     * null falls through to the found message with the name.
     */
    public final void showFoundCount(TextView txt, String measureCount, String name) {
        if ("0".equals(measureCount))
            txt.setText(getString(R.string.trans_not_found, measureCount));
        else
            txt.setText(getString(R.string.trans_found, name, measureCount));
    }
}
