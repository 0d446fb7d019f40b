/*
 * Holds one Wi-Fi record as ten nullable String fields with plain getters and setters and no
 * checks; it is Serializable and is the element type of MeasDTO's Wi-Fi record list.
 */
package com.nortetia.unigeemf.dto;

import java.io.Serializable;

public class RecordWifiDTO implements Serializable {

    /**
     * Must match on both sides of a serialization round trip, or reading fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4256335230465054531L;

    /**
     * rssi and the frequency fields are text as well, so numeric use needs parsing; a null field
     * means it was never set.
     */
    private String bssid, capabilities, centerFreq0, centerFreq1,
            channelWidth, frecuency, operatorFriendlyName, rssi, ssid, venueName;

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

    /**
     * The accessor pair spells the property frecuency, so any code that maps by bean property name
     * sees that spelling, and renaming the pair changes the name.
     */
    public String getFrecuency() {
        return frecuency;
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
