/*
 * Declares the storage calls for cell records: a batch write and a read of all cells belonging to
 * one measurement.
 */
package com.nortetia.unigeemf.database;

import java.util.List;

/**
 * Cell counterpart of RecordWifiDao: bulk insert and lookup by measurement.
 */
public interface RecordAntennaDao {
    /**
     * Each record's measurementId decides which later findAllById call returns it.
     */
    void insertAll(List<RecordAntenna> recordAntennae);

    /**
     * Matches measurement_id, not the record's own id.
     */
    List<RecordAntenna> findAllById(long measurementId);
}
