/*
 * Holds one cell reading as a plain serializable row in which every radio value is text. Which
 * fields get filled depends on the cell kind, as AppUtils.convertCellInfos fills them: LTE
 * identity with rsrp and rsrq, GSM and WCDMA with lac and cid, CDMA with network, system and base
 * station ids. id and measurementId come through the Record interface, and measurementId ties the
 * row to the measurement that findAllById later looks up. equals and hashCode cover every field,
 * so only readings that match in full are dropped as duplicates.
 */
package com.nortetia.unigeemf.database;

import java.io.Serializable;
import java.util.Objects;

/**
 * Define the database model for cell (antenna) Records. The fields follow the columns of the
 * RecordAntenna table in the order RecordAntennaDao_Impl binds them.
 */
public class RecordAntenna implements Serializable, Record {

    /**
     * Keep this value fixed. Changing it stops previously serialized RecordAntenna objects from
     * deserializing.
     */
    private static final long serialVersionUID = 4208375521093547386L;
    /**
     * An id of 0 is written to the database as NULL by RecordAntennaDao_Impl.
     */
    private long id;

    /**
     * Stored in the measurement_id column.
     */
    private long measurementId;

    /**
     * Every reading is kept as text and may be null; the DAO stores a null as SQL NULL.
     */
    private String cellConnectionStatus;

    /**
     * Holds "true" or "false" as text; a WCDMA cell built without setRegistered reads "false".
     */
    private String registered;

    /**
     * Kept as text and compared by equals, so two readings of one cell that differ only here stay
     * two records.
     */
    private String timestampMillis;

    private String asuLevel;

    private String bitErrorRate;

    /**
     * The general strength reading; for an LTE cell it carries the same value as rsrp, "-95" for
     * an rsrp of -95.
     */
    private String dbm;

    private String level;

    private String rssi;

    private String timingAdvance;

    private String arfcn;

    private String bsic;

    /**
     * Filled for GSM and WCDMA cells alongside lac, for example "200" and "100" for a GSM cell.
     */
    private String cid;

    private String lac;

    private String mcc;

    private String mnc;

    private String mobileNetworkOperator;

    /**
     * An array of band numbers rendered as text, such as "[20]" for a cell on band 20 alone.
     */
    private String bands;

    private String bandwidth;

    /**
     * Separates LTE cells: two LTE readings that differ only here, ci 1 and ci 2, stay two
     * records.
     */
    private String ci;

    private String csgIdentity;

    private String csgIndicator;

    private String homeNodebName;

    private String earfcn;

    private String pci;

    private String tac;

    private String cqi;

    private String rsrp;

    private String rsrq;

    private String rssnr;

    /**
     * Filled for WCDMA cells, for example "7".
     */
    private String psc;

    private String uarfcn;

    private String ecNo;

    /**
     * With networkId and systemId this forms the CDMA identity: CellIdentityCdma(11, 22, 33, ...)
     * yields networkId "11", systemId "22" and basestationId "33".
     */
    private String basestationId;

    private String networkId;

    /**
     * Stored as text like every other reading, so no numeric range is enforced on it here.
     */
    private String latitude;

    private String longitude;

    private String systemId;

    /**
     * Taken from the CDMA signal strength; constructed with -90 as its first argument, it reads
     * "-90".
     */
    private String cdmaDbm;

    private String cdmaEcio;

    private String cdmaLevel;

    /**
     * The EV-DO counterpart of cdmaDbm; the third signal strength argument, -95, reads "-95".
     */
    private String evdoDbm;

    private String evdoEcio;

    private String evdoLevel;

    private String evdoSnr;

    private String cpid;

    private String rscp;

    /**
     * Returns 0 until something sets it, the value the DAO writes as NULL.
     */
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

    /**
     * findAllById selects rows by this value, so a record left at 0 is returned only by
     * findAllById(0), never under its real measurement.
     */
    @Override
    public void setMeasurementId(long measurementId) {
        this.measurementId = measurementId;
    }

    /**
     * Holds the cell kind label, for example "cellInfoLte", "cellInfoGsm", "cellInfoWcdma" or
     * "cellInfoCdma".
     */
    public String getCellConnectionStatus() {
        return cellConnectionStatus;
    }

    public void setCellConnectionStatus(String cellConnectionStatus) {
        this.cellConnectionStatus = cellConnectionStatus;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public String getTimestampMillis() {
        return timestampMillis;
    }

    public void setTimestampMillis(String timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    public String getAsuLevel() {
        return asuLevel;
    }

    public void setAsuLevel(String asuLevel) {
        this.asuLevel = asuLevel;
    }

    public String getBitErrorRate() {
        return bitErrorRate;
    }

    public void setBitErrorRate(String bitErrorRate) {
        this.bitErrorRate = bitErrorRate;
    }

    public String getDbm() {
        return dbm;
    }

    public void setDbm(String dbm) {
        this.dbm = dbm;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getTimingAdvance() {
        return timingAdvance;
    }

    public void setTimingAdvance(String timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public String getArfcn() {
        return arfcn;
    }

    public void setArfcn(String arfcn) {
        this.arfcn = arfcn;
    }

    public String getBsic() {
        return bsic;
    }

    public void setBsic(String bsic) {
        this.bsic = bsic;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getMobileNetworkOperator() {
        return mobileNetworkOperator;
    }

    public void setMobileNetworkOperator(String mobileNetworkOperator) {
        this.mobileNetworkOperator = mobileNetworkOperator;
    }

    public String getBands() {
        return bands;
    }

    public void setBands(String bands) {
        this.bands = bands;
    }

    public String getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(String bandwidth) {
        this.bandwidth = bandwidth;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getCsgIdentity() {
        return csgIdentity;
    }

    public void setCsgIdentity(String csgIdentity) {
        this.csgIdentity = csgIdentity;
    }

    public String getCsgIndicator() {
        return csgIndicator;
    }

    public void setCsgIndicator(String csgIndicator) {
        this.csgIndicator = csgIndicator;
    }

    public String getHomeNodebName() {
        return homeNodebName;
    }

    public void setHomeNodebName(String homeNodebName) {
        this.homeNodebName = homeNodebName;
    }

    public String getEarfcn() {
        return earfcn;
    }

    public void setEarfcn(String earfcn) {
        this.earfcn = earfcn;
    }

    public String getPci() {
        return pci;
    }

    public void setPci(String pci) {
        this.pci = pci;
    }

    public String getTac() {
        return tac;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    public String getCqi() {
        return cqi;
    }

    public void setCqi(String cqi) {
        this.cqi = cqi;
    }

    public String getRsrp() {
        return rsrp;
    }

    public void setRsrp(String rsrp) {
        this.rsrp = rsrp;
    }

    public String getRsrq() {
        return rsrq;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public String getRssnr() {
        return rssnr;
    }

    public void setRssnr(String rssnr) {
        this.rssnr = rssnr;
    }

    public String getPsc() {
        return psc;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    public String getUarfcn() {
        return uarfcn;
    }

    public void setUarfcn(String uarfcn) {
        this.uarfcn = uarfcn;
    }

    public String getEcNo() {
        return ecNo;
    }

    public void setEcNo(String ecNo) {
        this.ecNo = ecNo;
    }

    public String getBasestationId() {
        return basestationId;
    }

    public void setBasestationId(String basestationId) {
        this.basestationId = basestationId;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getCdmaDbm() {
        return cdmaDbm;
    }

    public void setCdmaDbm(String cdmaDbm) {
        this.cdmaDbm = cdmaDbm;
    }

    public String getCdmaEcio() {
        return cdmaEcio;
    }

    public void setCdmaEcio(String cdmaEcio) {
        this.cdmaEcio = cdmaEcio;
    }

    public String getCdmaLevel() {
        return cdmaLevel;
    }

    public void setCdmaLevel(String cdmaLevel) {
        this.cdmaLevel = cdmaLevel;
    }

    public String getEvdoDbm() {
        return evdoDbm;
    }

    public void setEvdoDbm(String evdoDbm) {
        this.evdoDbm = evdoDbm;
    }

    public String getEvdoEcio() {
        return evdoEcio;
    }

    public void setEvdoEcio(String evdoEcio) {
        this.evdoEcio = evdoEcio;
    }

    public String getEvdoLevel() {
        return evdoLevel;
    }

    public void setEvdoLevel(String evdoLevel) {
        this.evdoLevel = evdoLevel;
    }

    public String getEvdoSnr() {
        return evdoSnr;
    }

    public void setEvdoSnr(String evdoSnr) {
        this.evdoSnr = evdoSnr;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getRscp() {
        return rscp;
    }

    public void setRscp(String rscp) {
        this.rscp = rscp;
    }

    /**
     * Two records are equal when every field, id and measurementId included, is equal.
     * AppUtils.addIfAbsent relies on hashCode agreeing with this to drop a repeated cell.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, whatever its fields hold.
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so a subclass instance never equals a
        // RecordAntenna and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecordAntenna that = (RecordAntenna) o;
        // id and measurementId are compared first, so a stored copy carrying an id never equals a
        // fresh reading of the same cell. Objects.equals treats two nulls as equal, so fields that
        // a cell kind never fills do not block a match.
        return id == that.id
                && measurementId == that.measurementId
                && Objects.equals(cellConnectionStatus, that.cellConnectionStatus)
                && Objects.equals(registered, that.registered)
                && Objects.equals(timestampMillis, that.timestampMillis)
                && Objects.equals(asuLevel, that.asuLevel)
                && Objects.equals(bitErrorRate, that.bitErrorRate)
                && Objects.equals(dbm, that.dbm)
                && Objects.equals(level, that.level)
                && Objects.equals(rssi, that.rssi)
                && Objects.equals(timingAdvance, that.timingAdvance)
                && Objects.equals(arfcn, that.arfcn)
                && Objects.equals(bsic, that.bsic)
                && Objects.equals(cid, that.cid)
                && Objects.equals(lac, that.lac)
                && Objects.equals(mcc, that.mcc)
                && Objects.equals(mnc, that.mnc)
                && Objects.equals(mobileNetworkOperator, that.mobileNetworkOperator)
                && Objects.equals(bands, that.bands)
                && Objects.equals(bandwidth, that.bandwidth)
                && Objects.equals(ci, that.ci)
                && Objects.equals(csgIdentity, that.csgIdentity)
                && Objects.equals(csgIndicator, that.csgIndicator)
                && Objects.equals(homeNodebName, that.homeNodebName)
                && Objects.equals(earfcn, that.earfcn)
                && Objects.equals(pci, that.pci)
                && Objects.equals(tac, that.tac)
                && Objects.equals(cqi, that.cqi)
                && Objects.equals(rsrp, that.rsrp)
                && Objects.equals(rsrq, that.rsrq)
                && Objects.equals(rssnr, that.rssnr)
                && Objects.equals(psc, that.psc)
                && Objects.equals(uarfcn, that.uarfcn)
                && Objects.equals(ecNo, that.ecNo)
                && Objects.equals(basestationId, that.basestationId)
                && Objects.equals(networkId, that.networkId)
                && Objects.equals(latitude, that.latitude)
                && Objects.equals(longitude, that.longitude)
                && Objects.equals(systemId, that.systemId)
                && Objects.equals(cdmaDbm, that.cdmaDbm)
                && Objects.equals(cdmaEcio, that.cdmaEcio)
                && Objects.equals(cdmaLevel, that.cdmaLevel)
                && Objects.equals(evdoDbm, that.evdoDbm)
                && Objects.equals(evdoEcio, that.evdoEcio)
                && Objects.equals(evdoLevel, that.evdoLevel)
                && Objects.equals(evdoSnr, that.evdoSnr)
                && Objects.equals(cpid, that.cpid)
                && Objects.equals(rscp, that.rscp);
    }

    /**
     * Hashes exactly the fields that equals compares, as hash-based lookups require; a field added
     * to the class must go into both lists and into the DAO's column order. Because every field is
     * mutable, changing one while the record is in a HashSet or is a HashMap key leaves it in the
     * wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, measurementId,
                cellConnectionStatus, registered, timestampMillis, asuLevel, bitErrorRate, dbm,
                level, rssi, timingAdvance, arfcn, bsic, cid,
                lac, mcc, mnc, mobileNetworkOperator, bands, bandwidth,
                ci, csgIdentity, csgIndicator, homeNodebName, earfcn, pci,
                tac, cqi, rsrp, rsrq, rssnr, psc,
                uarfcn, ecNo, basestationId, networkId, latitude, longitude,
                systemId, cdmaDbm, cdmaEcio, cdmaLevel, evdoDbm, evdoEcio,
                evdoLevel, evdoSnr, cpid, rscp);
    }
}
