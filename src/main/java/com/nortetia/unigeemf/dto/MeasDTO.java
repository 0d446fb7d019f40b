/*
 * Carries one measurement as dozens of String fields, plus an id, a time, a sent flag and three
 * lists of antenna, Bluetooth and Wi-Fi record objects. Callers fill it through setters and read
 * it back through getters. No method parses, checks or links any values, so any field may be null
 * and every consistency rule is left to the caller. It implements Serializable, so it can be
 * written as a Java object stream together with its lists.
 */
package com.nortetia.unigeemf.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeasDTO implements Serializable {

    /**
     * Java serialization compares this value when it reads a stream back, and a mismatch with the
     * value in the stream throws InvalidClassException, so changing it makes streams written
     * before the change unreadable.
     */
    private static final long serialVersionUID = -6380113523009855910L;

    /**
     * Every value is kept as a String exactly as it was set, including ones that look numeric such
     * as latitude, longitude, the counts and timestamp; nothing here parses or validates them, so
     * a caller that needs numbers must parse them and handle null or malformed text itself. The
     * count fields are independent of the list sizes: nothing keeps antennaCount equal to
     * recordAntennaList.size(), so the two can disagree.
     */
    private String antenna, antennaCount, bleCount, bluetooth, board, bootloader, brand, cpuAbi, cpuAbi2, device,
            deviceId, display, exposure, fingerprint, hardware, hash, host, latitude,
            longitude, manufacturer, model, networkMcc, networkMnc, networkOperator, product, radio, serial, simMcc, simMnc,
            simOperator, simState, supported32BitAbis, supported64BitAbis, supportedAbis, tags, timestamp,
            type, wifi, wifiCount;

    /**
     * Defaults to false on a new instance; only setSent changes it, and this class never reads it
     * itself.
     */
    private boolean sent;

    /**
     * Starts as an empty list, so the getter returns a usable list on a new instance; it becomes
     * null only if null is passed to the setter.
     */
    private List<RecordAntennaDTO> recordAntennaList = new ArrayList<>();

    private List<RecordBluetoothDTO> recordBluetoothList = new ArrayList<>();

    private List<RecordWifiDTO> recordWifiList = new ArrayList<>();

    /**
     * Primitive, so an unset id reads as 0 and can't be told apart from a real id of 0, unlike
     * time below, which stays null until it is set.
     */
    private long id;
    /**
     * Boxed and independent of the String timestamp field; nothing here keeps the two in step.
     */
    private Long time;

    public String getAntenna() {
        return antenna;
    }

    public String getAntennaCount() {
        return antennaCount;
    }

    public String getBleCount() {
        return bleCount;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public String getBoard() {
        return board;
    }

    public String getBootloader() {
        return bootloader;
    }

    public String getBrand() {
        return brand;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public String getCpuAbi2() {
        return cpuAbi2;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDisplay() {
        return display;
    }

    public String getExposure() {
        return exposure;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getHardware() {
        return hardware;
    }

    public String getHash() {
        return hash;
    }

    public String getHost() {
        return host;
    }

    public long getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getNetworkMcc() {
        return networkMcc;
    }

    public String getNetworkMnc() {
        return networkMnc;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    public String getProduct() {
        return product;
    }

    public String getRadio() {
        return radio;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this object; the
     * Bluetooth and Wi-Fi list getters behave the same way.
     */
    public List<RecordAntennaDTO> getRecordAntennaList() {
        return recordAntennaList;
    }

    public List<RecordBluetoothDTO> getRecordBluetoothList() {
        return recordBluetoothList;
    }

    public List<RecordWifiDTO> getRecordWifiList() {
        return recordWifiList;
    }

    public String getSerial() {
        return serial;
    }

    public String getSimMcc() {
        return simMcc;
    }

    public String getSimMnc() {
        return simMnc;
    }

    public String getSimOperator() {
        return simOperator;
    }

    public String getSimState() {
        return simState;
    }

    public String getSupported32BitAbis() {
        return supported32BitAbis;
    }

    public String getSupported64BitAbis() {
        return supported64BitAbis;
    }

    public String getSupportedAbis() {
        return supportedAbis;
    }

    public String getTags() {
        return tags;
    }

    public Long getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getWifi() {
        return wifi;
    }

    public String getWifiCount() {
        return wifiCount;
    }

    public boolean isSent() {
        return sent;
    }

    public void setAntenna(String antenna) {
        this.antenna = antenna;
    }

    public void setAntennaCount(String antennaCount) {
        this.antennaCount = antennaCount;
    }

    public void setBleCount(String bleCount) {
        this.bleCount = bleCount;
    }

    public void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setBootloader(String bootloader) {
        this.bootloader = bootloader;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public void setCpuAbi2(String cpuAbi2) {
        this.cpuAbi2 = cpuAbi2;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setExposure(String exposure) {
        this.exposure = exposure;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkMcc(String networkMcc) {
        this.networkMcc = networkMcc;
    }

    public void setNetworkMnc(String networkMnc) {
        this.networkMnc = networkMnc;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    /**
     * Stores the given list by reference and replaces the default empty one, so later changes the
     * caller makes to that list show through this object; null is stored as is, after which
     * getRecordAntennaList returns null.
     */
    public void setRecordAntennaList(List<RecordAntennaDTO> recordAntennaList) {
        this.recordAntennaList = recordAntennaList;
    }

    public void setRecordBluetoothList(List<RecordBluetoothDTO> recordBluetoothList) {
        this.recordBluetoothList = recordBluetoothList;
    }

    public void setRecordWifiList(List<RecordWifiDTO> recordWifiList) {
        this.recordWifiList = recordWifiList;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSimMcc(String simMcc) {
        this.simMcc = simMcc;
    }

    public void setSimMnc(String simMnc) {
        this.simMnc = simMnc;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public void setSimState(String simState) {
        this.simState = simState;
    }

    public void setSupported32BitAbis(String supported32BitAbis) {
        this.supported32BitAbis = supported32BitAbis;
    }

    public void setSupported64BitAbis(String supported64BitAbis) {
        this.supported64BitAbis = supported64BitAbis;
    }

    public void setSupportedAbis(String supportedAbis) {
        this.supportedAbis = supportedAbis;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Accepts null, which returns time to its unset state.
     */
    public void setTime(Long time) {
        this.time = time;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    /**
     * Stored as given, with no check against getRecordWifiList().size(), so a value of "3" next to
     * an empty list is accepted.
     */
    public void setWifiCount(String wifiCount) {
        this.wifiCount = wifiCount;
    }

}
