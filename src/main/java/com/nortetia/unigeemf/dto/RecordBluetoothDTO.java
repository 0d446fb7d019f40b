/*
 * Carries one Bluetooth device's readings as plain serializable fields with getters and setters
 * and no logic of its own. It has no id or measurement link field, so nothing in it ties a device
 * to a stored measurement.
 */
package com.nortetia.unigeemf.dto;

import java.io.Serializable;

/**
 * One Bluetooth record with the readings of RecordBluetooth; text fields never set read null.
 */
public class RecordBluetoothDTO implements Serializable {

    /**
     * Fixed stream version; changing it breaks deserialization of previously stored records.
     */
    private static final long serialVersionUID = 2871530964218437765L;

    /**
     * Every reading, rssi included, is text, so whoever reads it parses it and must handle text
     * that is not a number; null is stored as given.
     */
    private String address, alias, deviceClass, majorClass, name, rssi, type, uuid;

    /**
     * A primitive, so it defaults to false.
     */
    private boolean paired;

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public String getMajorClass() {
        return majorClass;
    }

    public String getName() {
        return name;
    }

    public String getRssi() {
        return rssi;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The only non-text reading; a device whose pairing was never set reports false, the same as
     * an unpaired one.
     */
    public boolean isPaired() {
        return paired;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setMajorClass(String majorClass) {
        this.majorClass = majorClass;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Nothing checks consistency with the text fields, so any combination of values can be stored.
     */
    public void setPaired(boolean paired) {
        this.paired = paired;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
