/*
 * Holds one Wi-Fi record as a plain mutable object: a numeric id, the measurement it belongs to,
 * and ten text fields, all read and written through getters and setters with no checks. It is
 * Serializable and implements Record. RecordWifiDao_Impl maps every field to a RecordWifi column
 * of the same name, except measurementId, which is stored as measurement_id.
 */
package com.nortetia.unigeemf.database;

import java.io.Serializable;

/**
 * Define the database model for Wifi Records
 */
public class  RecordWifi implements Serializable, Record {

    /**
     * Fixed so that serialized instances stay readable after recompiling, as long as the fields
     * remain compatible.
     */
    private static final long serialVersionUID = -7836292880980570094L;
    /**
     * On a new object left at 0, the insert binds this as NULL instead of 0.
     */
    private long id;

    /**
     * The value findAllById matches on; the lookup returns a list, so many records may share it.
     */
    private long measurementId;

    private String ssid;

    private String bssid;

    /**
     * Kept as text, like the frequency and width fields, so any numeric use needs parsing by the
     * reader.
     */
    private String rssi;

    private String capabilities;

    /**
     * The column name in RecordWifiDao_Impl is spelled the same way, so renaming it means changing
     * the SQL too.
     */
    private String frecuency;

    private String operatorFriendlyName;

    private String centerFreq0;

    private String centerFreq1;

    private String channelWidth;

    private String venueName;

    public String getBssid() {
        return bssid;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public String getCenterFreq0() {
        return centerFreq0;
    }

    public String getCenterFreq1() {
        return centerFreq1;
    }

    public String getChannelWidth() {
        return channelWidth;
    }

    public String getFrecuency() {
        return frecuency;
    }

    public long getId() {
        return id;
    }

    public long getMeasurementId() {
        return measurementId;
    }

    public String getOperatorFriendlyName() {
        return operatorFriendlyName;
    }

    public String getRssi() {
        return rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setCenterFreq0(String centerFreq0) {
        this.centerFreq0 = centerFreq0;
    }

    public void setCenterFreq1(String centerFreq1) {
        this.centerFreq1 = centerFreq1;
    }

    public void setChannelWidth(String channelWidth) {
        this.channelWidth = channelWidth;
    }

    public void setFrecuency(String frecuency) {
        this.frecuency = frecuency;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMeasurementId(long measurementId) {
        this.measurementId = measurementId;
    }

    public void setOperatorFriendlyName(String operatorFriendlyName) {
        this.operatorFriendlyName = operatorFriendlyName;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

}
