/*
 * Plain serializable data holder for one Bluetooth device seen during a measurement, tied to that
 * measurement through measurementId. The id and measurementId accessors fulfil the Record
 * contract, and every other device detail is kept as a String except the boolean paired flag.
 */
package com.nortetia.unigeemf.database;

import java.io.Serializable;

public class RecordBluetooth implements Serializable, Record{
    /**
     * Fixed so serialized instances stay readable while the class shape stays compatible; changing
     * it makes earlier serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 3050965984874545930L;
    private long id;
    private long measurementId;
    private String alias;
    private String type;
    private String rssi;
    private String name;
    private String address;
    /**
     * Primitive boolean, so an instance that never had setPaired called reports false rather than
     * unknown.
     */
    private boolean paired;
    private String deviceClass;
    private String majorClass;
    private String uuid;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getMeasurementId() {
        return measurementId;
    }

    @Override
    public void setMeasurementId(long measurementId) {
        this.measurementId = measurementId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isPaired() {
        return paired;
    }

    public void setPaired(boolean paired) {
        this.paired = paired;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public String getMajorClass() {
        return majorClass;
    }

    public void setMajorClass(String majorClass) {
        this.majorClass = majorClass;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
