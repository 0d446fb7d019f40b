/*
 * Declares storage operations for measurements: single and bulk inserts, deletion, lookups by an
 * id array or by sent flag, newest-first listing, and setting the sent flag by id.
 */
package com.nortetia.unigeemf.database;

import java.util.List;

public interface MeasurementDao {
    List<Measurement> findAll();

    List<Measurement> findAllById(final int[] ids);

    List<Measurement> findAllBySent(final boolean sent);

    List<Measurement> findAllOrderByIdDesc();

    void updateSentById(long id, boolean sent);

    void insertAll(Measurement... measurements);

    long insert(Measurement measurement);

    void delete(Measurement measurement);
}
