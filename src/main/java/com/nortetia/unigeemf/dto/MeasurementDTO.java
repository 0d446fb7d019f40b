/*
 * Bundles one Measurement entity with its lists of antenna, Bluetooth and Wi-Fi record entities
 * and a latitude and longitude pair, all kept as given. The static create method builds an
 * instance from the three lists and the coordinates. The Measurement itself is attached afterwards
 * with setMeasurement.
 */
package com.nortetia.unigeemf.dto;

import com.nortetia.unigeemf.database.Measurement;
import com.nortetia.unigeemf.database.RecordAntenna;
import com.nortetia.unigeemf.database.RecordBluetooth;
import com.nortetia.unigeemf.database.RecordWifi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeasurementDTO implements Serializable {

    private static final long serialVersionUID = 8418038210516974602L;

    private String latitude;
    private String longitude;

    /**
     * Left null by create; serializing this object also requires Measurement and the record
     * classes to be serializable, or writing it fails with NotSerializableException.
     */
    private Measurement measurement;

    private List<RecordAntenna> recordAntennaList = new ArrayList<>();

    private List<RecordBluetooth> recordBluetoothList= new ArrayList<>();

    private List<RecordWifi> recordWifiList = new ArrayList<>();

    /**
     * Copies each non-null list into the instance's own fresh list, so later changes to the
     * caller's lists don't reach this object, though the record objects themselves are shared. The
     * parameter order differs from the field order, but the generic types differ too, so a call
     * with swapped lists fails to compile.
     */
    public static MeasurementDTO create(List<RecordBluetooth> bluetoothList, List<RecordWifi> wifiList,
                                        List<RecordAntenna> antennaList, String latitude, String longitude) {
        MeasurementDTO measurementDTO = new MeasurementDTO();

        // A null list is skipped and that list stays empty: create(null, a Wi-Fi list of two,
        // null, "1.0", "2.0") yields zero Bluetooth, two Wi-Fi and zero antenna records.
        if (bluetoothList != null) {
            measurementDTO.getRecordBluetoothList().addAll(bluetoothList);
        }

        if (wifiList != null) {
            measurementDTO.getRecordWifiList().addAll(wifiList);
        }

        if (antennaList != null) {
            measurementDTO.getRecordAntennaList().addAll(antennaList);
        }

        measurementDTO.setLatitude(latitude);
        measurementDTO.setLongitude(longitude);

        return measurementDTO;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Measurement getMeasurement() {
        return measurement;
    }

    public List<RecordAntenna> getRecordAntennaList() {
        return recordAntennaList;
    }

    public List<RecordBluetooth> getRecordBluetoothList() {
        return recordBluetoothList;
    }

    public List<RecordWifi> getRecordWifiList() {
        return recordWifiList;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMeasurement(Measurement measurement) {
        this.measurement = measurement;
    }

    /**
     * Unlike create, stores the caller's list itself rather than a copy.
     */
    public void setRecordAntennaList(List<RecordAntenna> recordAntennaList) {
        this.recordAntennaList = recordAntennaList;
    }

    public void setRecordBluetoothList(List<RecordBluetooth> recordBluetoothList) {
        this.recordBluetoothList = recordBluetoothList;
    }

    public void setRecordWifiList(List<RecordWifi> recordWifiList) {
        this.recordWifiList = recordWifiList;
    }
}
