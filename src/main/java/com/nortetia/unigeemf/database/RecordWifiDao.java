/*
 * Declares batch insertion of RecordWifi rows and lookup by measurement id.
 */
package com.nortetia.unigeemf.database;

import java.util.List;

public interface RecordWifiDao {

    public void insertAll(List<RecordWifi> recordWifis);

    List<RecordWifi> findAllById(long measurementId);
}
