package com.nortetia.unigeemf.database;

/**
 * A reading stored under its own id and tied to a measurement through measurementId.
 */
public interface Record {
    long getId();

    void setId(long id);

    long getMeasurementId();

    void setMeasurementId(long measurementId);
}
