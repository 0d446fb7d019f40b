/*
 * Contract for saving and loading Bluetooth records by measurement.
 */
package com.nortetia.unigeemf.database;

import java.util.List;

public interface RecordBluetoothDao {
    void insertAll(List<RecordBluetooth> records);

    List<RecordBluetooth> findAllById(long measurementId);
}
