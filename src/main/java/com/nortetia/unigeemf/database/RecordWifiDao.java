package com.nortetia.unigeemf.database;

import java.util.List;

public interface RecordWifiDao {

    public void insertAll(List<RecordWifi> RecordWifis);

    /**
     * Matches measurement_id, not the record's own id.
     */
    List<RecordWifi> findAllById(long id_measurement);
}
