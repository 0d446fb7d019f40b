/*
 * Holds one cell record as a flat set of nullable String fields, each with a getter and a setter.
 * A single class carries field groups named for several kinds of cell, for example the cdma and
 * evdo groups beside rsrp, rsrq and rscp. Nothing here ties any field to another, so each one is
 * set or left null on its own. It is Serializable and is the element type of MeasDTO's antenna
 * record list.
 */
package com.nortetia.unigeemf.dto;

import java.io.Serializable;

public class RecordAntennaDTO implements Serializable {

    /**
     * Written into every serialized stream of this class; a reader whose value differs throws
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1949089940905887519L;

    /**
     * Every reading that looks numeric is kept as text, so a missing reading is null, and an empty
     * or non-numeric string is stored unchanged. A caller comparing levels must parse them first,
     * for example with Integer.parseInt on dbm, and must handle NumberFormatException.
     */
    private String arfcn, asuLevel, bands, bandwidth, basestationId, bitErrorRate, bsic, cdmaDbm, cdmaEcio, cdmaLevel,
            cellConnectionStatus, ci, cid, cpid, cqi, csgIdentity, csgIndicator, dbm, earfcn, ecNo, evdoDbm, evdoEcio,
            evdoLevel, evdoSnr, homeNodebName, lac, latitude, level, longitude, mcc, mnc,
            mobileNetworkOperator, networkId, pci, psc, registered, rscp, rsrp, rsrq, rssi, rssnr, systemId, tac,
            timingAdvance;
    
    /**
     * Also a String, so sorting records by time needs parsing first; compared as text, "999" sorts
     * after "1000" because '9' comes after '1'.
     */
    private String timestampMillis;

    /**
     * Declared apart from the list above but behaves the same way, as a plain nullable String.
     */
    private String uarfcn;

    public String getArfcn() {
        return arfcn;
    }

    public String getAsuLevel() {
        return asuLevel;
    }

    public String getBands() {
        return bands;
    }

    public String getBandwidth() {
        return bandwidth;
    }

    public String getBasestationId() {
        return basestationId;
    }

    public String getBitErrorRate() {
        return bitErrorRate;
    }

    public String getBsic() {
        return bsic;
    }

    public String getCdmaDbm() {
        return cdmaDbm;
    }

    public String getCdmaEcio() {
        return cdmaEcio;
    }

    public String getCdmaLevel() {
        return cdmaLevel;
    }

    public String getCellConnectionStatus() {
        return cellConnectionStatus;
    }

    /**
     * ci and cid are distinct fields, and setting one leaves the other untouched.
     */
    public String getCi() {
        return ci;
    }

    public String getCid() {
        return cid;
    }

    public String getCpid() {
        return cpid;
    }

    public String getCqi() {
        return cqi;
    }

    public String getCsgIdentity() {
        return csgIdentity;
    }

    public String getCsgIndicator() {
        return csgIndicator;
    }

    public String getDbm() {
        return dbm;
    }

    public String getEarfcn() {
        return earfcn;
    }

    public String getEcNo() {
        return ecNo;
    }

    public String getEvdoDbm() {
        return evdoDbm;
    }

    public String getEvdoEcio() {
        return evdoEcio;
    }

    public String getEvdoLevel() {
        return evdoLevel;
    }

    public String getEvdoSnr() {
        return evdoSnr;
    }

    public String getHomeNodebName() {
        return homeNodebName;
    }

    public String getLac() {
        return lac;
    }

    /**
     * Each record carries its own coordinates, separate from those of any MeasDTO holding it;
     * nothing here copies one into the other.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLevel() {
        return level;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    /**
     * Stored separately from mcc and mnc; nothing here derives one from the others.
     */
    public String getMobileNetworkOperator() {
        return mobileNetworkOperator;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getPci() {
        return pci;
    }

    public String getPsc() {
        return psc;
    }

    /**
     * Returns text rather than a boolean, so a test such as "true".equals(getRegistered()) is
     * needed; Boolean.parseBoolean treats any other text as false, null included.
     */
    public String getRegistered() {
        return registered;
    }

    public String getRscp() {
        return rscp;
    }

    public String getRsrp() {
        return rsrp;
    }

    public String getRsrq() {
        return rsrq;
    }

    public String getRssi() {
        return rssi;
    }

    public String getRssnr() {
        return rssnr;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getTac() {
        return tac;
    }

    /**
     * Returns null until setTimestampMillis is called; no default time is filled in.
     */
    public String getTimestampMillis() {
        return timestampMillis;
    }

    public String getTimingAdvance() {
        return timingAdvance;
    }

    public String getUarfcn() {
        return uarfcn;
    }

    /**
     * Like every setter here, stores the argument unchanged, including null and the empty string.
     */
    public void setArfcn(String arfcn) {
        this.arfcn = arfcn;
    }

    public void setAsuLevel(String asuLevel) {
        this.asuLevel = asuLevel;
    }

    public void setBands(String bands) {
        this.bands = bands;
    }

    public void setBandwidth(String bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setBasestationId(String basestationId) {
        this.basestationId = basestationId;
    }

    public void setBitErrorRate(String bitErrorRate) {
        this.bitErrorRate = bitErrorRate;
    }

    public void setBsic(String bsic) {
        this.bsic = bsic;
    }

    public void setCdmaDbm(String cdmaDbm) {
        this.cdmaDbm = cdmaDbm;
    }

    public void setCdmaEcio(String cdmaEcio) {
        this.cdmaEcio = cdmaEcio;
    }

    public void setCdmaLevel(String cdmaLevel) {
        this.cdmaLevel = cdmaLevel;
    }

    public void setCellConnectionStatus(String cellConnectionStatus) {
        this.cellConnectionStatus = cellConnectionStatus;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public void setCqi(String cqi) {
        this.cqi = cqi;
    }

    public void setCsgIdentity(String csgIdentity) {
        this.csgIdentity = csgIdentity;
    }

    public void setCsgIndicator(String csgIndicator) {
        this.csgIndicator = csgIndicator;
    }

    public void setDbm(String dbm) {
        this.dbm = dbm;
    }

    public void setEarfcn(String earfcn) {
        this.earfcn = earfcn;
    }

    public void setEcNo(String ecNo) {
        this.ecNo = ecNo;
    }

    public void setEvdoDbm(String evdoDbm) {
        this.evdoDbm = evdoDbm;
    }

    public void setEvdoEcio(String evdoEcio) {
        this.evdoEcio = evdoEcio;
    }

    public void setEvdoLevel(String evdoLevel) {
        this.evdoLevel = evdoLevel;
    }

    public void setEvdoSnr(String evdoSnr) {
        this.evdoSnr = evdoSnr;
    }

    public void setHomeNodebName(String homeNodebName) {
        this.homeNodebName = homeNodebName;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setMobileNetworkOperator(String mobileNetworkOperator) {
        this.mobileNetworkOperator = mobileNetworkOperator;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setPci(String pci) {
        this.pci = pci;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public void setRscp(String rscp) {
        this.rscp = rscp;
    }

    public void setRsrp(String rsrp) {
        this.rsrp = rsrp;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setRssnr(String rssnr) {
        this.rssnr = rssnr;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    /**
     * Takes text, so a caller holding a long value must convert it first, for example with
     * String.valueOf.
     */
    public void setTimestampMillis(String timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    public void setTimingAdvance(String timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    /**
     * Nothing cross-checks uarfcn against earfcn or arfcn, so all three can be set on one record.
     */
    public void setUarfcn(String uarfcn) {
        this.uarfcn = uarfcn;
    }
    
}
