/*
 * Collects every measurement not yet marked sent, with its antenna, Wi-Fi and Bluetooth records,
 * converts them to backend DTOs and posts them to the server as one batch. Control runs in order:
 * load and map the rows, return if nothing is pending, probe a health endpoint, then POST the JSON
 * list over HTTPS inside a zip entry named "data", Base64-encoded. The reply lists the ids the
 * server accepted, and only those measurements are flagged sent, so rejected ones stay pending for
 * the next run. An optional proposition text in the reply is stored as a new row. Network or parse
 * errors are logged and leave the database unchanged.
 */
package com.nortetia.unigeemf.service;

import androidx.core.app.JobIntentService;

import android.content.Intent;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Measurement;
import com.nortetia.unigeemf.database.Proposition;
import com.nortetia.unigeemf.database.RecordAntenna;
import com.nortetia.unigeemf.database.RecordBluetooth;
import com.nortetia.unigeemf.database.RecordWifi;
import com.nortetia.unigeemf.dto.EMFResponseDTO;
import com.nortetia.unigeemf.dto.MeasDTO;
import com.nortetia.unigeemf.dto.RecordAntennaDTO;
import com.nortetia.unigeemf.dto.RecordBluetoothDTO;
import com.nortetia.unigeemf.dto.RecordWifiDTO;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.ObjectMapper;

import org.apache.commons.collections4.CollectionUtils;
import org.modelmapper.ModelMapper;
import timber.log.Timber;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MeasurementUploadService extends JobIntentService {
    public static final int JOB_ID = 0;

    @Override
    public void onHandleWork(Intent intent) {
        Timber.i("Start data transfer to server.");

        AppDatabase db = AppDatabase.getInstance(this);


        // Only rows with sent false are picked, so measurements acknowledged by an earlier run are
        // never sent again.
        List<Measurement> measurements = db.getMeasurementDao().findAllBySent(false);

        List<MeasDTO> measDTOList = new ArrayList<>();

        // translates to backend dto
        ModelMapper dtoConverter = new ModelMapper();

        for (Measurement measurement : measurements) {
            MeasDTO measDTO = new MeasDTO();
            // ModelMapper copies the properties whose names match; the three record lists are
            // filled by hand below.
            dtoConverter.map(measurement, measDTO);

            // load the record antenna
            List<RecordAntenna> antennaList = db.getRecordAntennaDao().findAllById(measurement.getId());
            for (RecordAntenna recordAntenna : antennaList) {
                RecordAntennaDTO recordAntennaDTO = new RecordAntennaDTO();
                dtoConverter.map(recordAntenna, recordAntennaDTO);
                // Records are appended straight into the list returned by the DTO getter, so that
                // getter must return a non-null list that can be added to.
                measDTO.getRecordAntennaList().add(recordAntennaDTO);
            }

            // load the record wifi
            List<RecordWifi> wifiList = db.getRecordWifiDao().findAllById(measurement.getId());
            for (RecordWifi recordWifi : wifiList) {
                RecordWifiDTO recordWifiDTO = new RecordWifiDTO();
                dtoConverter.map(recordWifi, recordWifiDTO);
                measDTO.getRecordWifiList().add(recordWifiDTO);
            }

            // load the record bluetooth
            List<RecordBluetooth> bluetoothList = db.getRecordBluetoothDao().findAllById(measurement.getId());
            for (RecordBluetooth recordBluetooth : bluetoothList) {
                RecordBluetoothDTO recordBluetoothDTO = new RecordBluetoothDTO();
                dtoConverter.map(recordBluetooth, recordBluetoothDTO);
                measDTO.getRecordBluetoothList().add(recordBluetoothDTO);
            }

            measDTOList.add(measDTO);
        }

        // The list holds one entry per unsent measurement, so an empty list means nothing is
        // pending and no network call is made.
        if (CollectionUtils.isEmpty(measDTOList)) {
            return;
        }


        boolean serviceReachable = false;

        try {
            // health check
            URL url = new URL("http://server.example/api/NoiseService_1/health");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);

            // getResponseCode sends the request, a GET by default, and blocks for at most the two
            // 15-second timeouts.
            int code = connection.getResponseCode();

            // A 301 or 302 counts as reachable, as does 200. Any other status, or an IOException,
            // leaves the flag false and ends the job before anything is sent.
            serviceReachable = code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP;
            connection.disconnect();
        } catch (IOException ex) {

            Timber.e(ex, ex.getLocalizedMessage());
        }

        if (!serviceReachable) {
            return;
        }

        HttpURLConnection connection = null;
        BufferedReader in = null;

        EMFResponseDTO emfResponseDTO = null;

        try {
            // send to server
            try {
                URL url = new URL("https://server.example/api/NoiseService_1/data/emf");
                connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(15000);

                // setDoOutput and the POST method must be set before getOutputStream is called
                // below.
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-type", "application/json");
                connection.setRequestProperty("Accept", "application/json");

                ObjectMapper mapper = new ObjectMapper();
                // leave out empty values when serializing
                mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_EMPTY);


                Base64OutputStream b64os = null;
                ZipOutputStream zos = null;
                try {
                    // NO_CLOSE stops b64os.close from closing the connection's stream, and NO_WRAP
                    // writes the Base64 text without line breaks.
                    b64os = new Base64OutputStream(connection.getOutputStream(),
                            Base64.NO_CLOSE | Base64.NO_WRAP);

                    // The request body is the Base64 text of a zip archive holding a single entry
                    // named "data"; that entry contains the JSON array of MeasDTO objects.
                    zos = new ZipOutputStream(b64os);

                    zos.putNextEntry(new ZipEntry("data"));
                    // The writer is flushed but never closed, since closing it would close zos
                    // before finish could write the archive's end.
                    OutputStreamWriter osw = new OutputStreamWriter(zos);
                    osw.write(mapper.writeValueAsString(measDTOList));
                    osw.flush();
                    zos.closeEntry();
                } finally {
                    if (zos != null) {
                        // finish writes the zip directory without closing b64os; closing b64os
                        // afterwards flushes the last Base64 bytes, so this order must be kept.
                        zos.finish();
                    }
                    if (b64os != null) {
                        b64os.close();
                    }
                }

                //read server response
                in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                // Response lines are joined without separators, which leaves a JSON reply intact.
                StringBuilder builder = new StringBuilder();
                String output;
                while ((output = in.readLine()) != null) {
                    builder.append(output);
                }

                // If parsing fails, control goes to the catch below and emfResponseDTO stays null,
                // which ends the transfer without flagging anything.
                emfResponseDTO = mapper.readValue(builder.toString(), EMFResponseDTO.class);
            } catch (Exception e) {
                Timber.e(e, "Error while sending to server");
            } finally {
                try {
                    if (null != in)
                        in.close();
                } catch (Exception e) {
                    Timber.e(e, "Error while sending to server");
                }
                // The connection is disconnected whether sending succeeded or failed.
                if (null != connection)
                    connection.disconnect();
            }

            // process the response
            if (emfResponseDTO == null || emfResponseDTO.getIds() == null || emfResponseDTO.getIds().size() == 0) {
                Timber.e("Server response null or empty. End of transfer.");
                return;
            }

            Timber.i("Response from server%s", emfResponseDTO);

            // Only the ids the server lists are flagged sent. Every other unsent measurement keeps
            // false and is picked up again by the next run.
            for (Long id : emfResponseDTO.getIds()) {
                Timber.i("Updating measurement [id=" + id + "] to transferred.");
                db.getMeasurementDao().updateSentById(id, true);
            }

            // A non-empty proposition is inserted as a new row. NotifyService and
            // PropositionFetchService look up the row with the highest id.
            if (emfResponseDTO.getProposition() != null && emfResponseDTO.getProposition().length() > 0) {
                Timber.i("Storing proposition. [proposition=" + emfResponseDTO.getProposition() + "]");
                Proposition proposition = new Proposition();
                proposition.setProposition(emfResponseDTO.getProposition());
                db.getPropositionDao().insert(proposition);
            }
        } catch (Exception e) {
            // This catches database failures while flagging. Ids updated before the failure stay
            // flagged sent.
            Timber.e(e, "Could push data to server");
        }

        Timber.i("End data transfer to server.");
    }
}
