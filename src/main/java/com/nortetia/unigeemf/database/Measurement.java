/*
 * Builds a serializable snapshot of one radio-exposure reading plus the phone's identity. The
 * measuring constructor fills the SIM and network operator fields from the TelephonyManager. From
 * the DTO's Bluetooth, Wi-Fi and antenna record lists it then stores each group's combined level
 * in dBm and its record count. The three private rssi helpers share the exposure field: each
 * passes the current exposure and its group's summed watts to AppUtils.sumDbmValues and stores the
 * result. Only after all three have run does the constructor parse that value as watts and replace
 * it with a rounded dBm string. Build constants, a random UUID hash and the creation time complete
 * the object.
 */
package com.nortetia.unigeemf.database;

import android.os.Build;
import android.telephony.TelephonyManager;

import app.location.StringCache;
import app.util.AppUtils;
import com.nortetia.unigeemf.dto.MeasurementDTO;
import org.apache.commons.collections4.CollectionUtils;
import timber.log.Timber;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Measurement implements Serializable {
    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5096823569997032914L;

    /**
     * Stays 0 until setId is called; neither constructor assigns it.
     */
    private long id;
    /**
     * Boxed, so it stays null on the no-arg path; the measuring constructor copies Build.TIME into
     * it.
     */
    private Long time;
    private String tags;
    private String cpuAbi;
    private String radio;
    private String board;
    private String cpuAbi2;
    private String product;
    private String type;
    private String host;
    private String simOperator;
    private String simMcc;
    private String simMnc;
    private String networkOperator;
    private String networkMcc;
    private String networkMnc;
    private String simState;
    private String hardware;
    private String fingerprint;
    private String bootloader;
    private String model;
    /**
     * Latitude and longitude are copied from the DTO as strings, without parsing or range checks.
     */
    private String latitude;
    private String longitude;
    /* stored in dBm */
    private String bluetooth;
    /**
     * Decimal size of the Bluetooth record list, or "0" for a null or empty list; in that case the
     * bluetooth level stays null.
     */
    private String bleCount;
    /* stored in dBm */
    private String wifi;
    /**
     * Same rule as bleCount, applied to the Wi-Fi records.
     */
    private String wifiCount;
    /* stored in dBm */
    private String antenna;
    /**
     * Same rule as bleCount, applied to the antenna records.
     */
    private String antennaCount;
    private String supportedAbis;
    private String supported32BitAbis;
    private String supported64BitAbis;
    private String device;
    private String display;
    /**
     * While the rssi helpers run this holds a watt value. Once the measuring constructor ends it
     * holds a whole-number dBm string, or "" if rounding failed.
     */
    private String exposure;
    private String brand;
    private String deviceId;
    private String serial;
    private String manufacturer;
    /**
     * Creation time in epoch milliseconds, kept as a decimal string.
     */
    private String timestamp;
    /**
     * Transient fields are skipped by Java serialization, so a deserialized copy reads false for
     * average and stored.
     */
    private transient boolean average;
    private transient boolean stored;
    /**
     * A fresh random UUID per construction, so two measurements built from identical input still
     * differ here.
     */
    private String hash;
    /**
     * Not transient, so the sent flag survives serialization; the measuring constructor starts it
     * at false.
     */
    private boolean sent;

    /**
     * Leaves every field at its Java default (null, 0 or false); nothing is read from the device.
     */
    public Measurement() {

    }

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

    public boolean isAverage() {
        return average;
    }

    public boolean isSent() {
        return sent;
    }

    public boolean isStored() {
        return stored;
    }

    public void setAntenna(final String antenna) {
        this.antenna = antenna;
    }

    public void setAntennaCount(final String antennaCount) {
        this.antennaCount = antennaCount;
    }

    public void setAverage(final boolean average) {
        this.average = average;
    }

    public void setBleCount(final String bleCount) {
        this.bleCount = bleCount;
    }

    public void setBluetooth(final String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setBoard(final String board) {
        this.board = board;
    }

    public void setBootloader(final String bootloader) {
        this.bootloader = bootloader;
    }

    public void setBrand(final String brand) {
        this.brand = brand;
    }

    public void setCpuAbi(final String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public void setCpuAbi2(final String cpuAbi2) {
        this.cpuAbi2 = cpuAbi2;
    }

    public void setDevice(final String device) {
        this.device = device;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisplay(final String display) {
        this.display = display;
    }

    public void setExposure(final String exposure) {
        this.exposure = exposure;
    }

    public void setFingerprint(final String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setHardware(final String hardware) {
        this.hardware = hardware;
    }

    public void setHash(final String hash) {
        this.hash = hash;
    }

    public void setHost(final String host) {
        this.host = host;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setLatitude(final String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(final String longitude) {
        this.longitude = longitude;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(final String model) {
        this.model = model;
    }

    public void setNetworkMcc(final String networkMcc) {
        this.networkMcc = networkMcc;
    }

    public void setNetworkMnc(final String networkMnc) {
        this.networkMnc = networkMnc;
    }

    public void setNetworkOperator(final String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public void setProduct(final String product) {
        this.product = product;
    }

    public void setRadio(final String radio) {
        this.radio = radio;
    }

    public void setSent(final boolean sent) {
        this.sent = sent;
    }

    public void setSerial(final String serial) {
        this.serial = serial;
    }

    public void setSimMcc(final String simMcc) {
        this.simMcc = simMcc;
    }

    public void setSimMnc(final String simMnc) {
        this.simMnc = simMnc;
    }

    public void setSimOperator(final String simOperator) {
        this.simOperator = simOperator;
    }

    public void setSimState(final String simState) {
        this.simState = simState;
    }

    public void setStored(final boolean stored) {
        this.stored = stored;
    }

    public void setSupported32BitAbis(final String supported32BitAbis) {
        this.supported32BitAbis = supported32BitAbis;
    }

    public void setSupported64BitAbis(final String supported64BitAbis) {
        this.supported64BitAbis = supported64BitAbis;
    }

    public void setSupportedAbis(final String supportedAbis) {
        this.supportedAbis = supportedAbis;
    }

    public void setTags(final String tags) {
        this.tags = tags;
    }

    public void setTime(final Long time) {
        this.time = time;
    }

    public void setTimestamp(final String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setWifi(final String wifi) {
        this.wifi = wifi;
    }

    public void setWifiCount(final String wifiCount) {
        this.wifiCount = wifiCount;
    }

    /**
     * Builds a measurement from the collected records, the telephony state and the device build info.
     */
    public Measurement(final MeasurementDTO measurementDTO, final TelephonyManager telephonyManager) {
        // With a null manager, every SIM, network and SIM-state field stays null.
        if (null != telephonyManager) {
            setSimOperator(telephonyManager.getSimOperatorName());
            // Each part is set only if the split array reaches its index, so a short or empty
            // result leaves the MCC or MNC null instead of throwing.
            final String[] sims = AppUtils.splitPrefixAndRest(telephonyManager.getSimOperator());
            if (0 < sims.length) {
                setSimMcc(sims[0]);
            }
            if (1 < sims.length) {
                setSimMnc(sims[1]);
            }
            setNetworkOperator(telephonyManager.getNetworkOperatorName());
            final String[] networks = AppUtils.splitPrefixAndRest(telephonyManager.getNetworkOperator());
            if (0 < networks.length) {
                setNetworkMcc(networks[0]);
            }
            if (1 < networks.length) {
                setNetworkMnc(networks[1]);
            }
            // resolve the name of the TelephonyManager SIM_STATE_* constant matching the current state
            final int simState = telephonyManager.getSimState();
            Timber.d("getConstantName: fieldPrefix=SIM_STATE, value=" + simState);
            // The "SIM_STATE:" prefix keeps these entries distinct from other keys in the shared
            // StringCache.
            final String cacheKey = "SIM_STATE:" + simState;
            String simStateName = StringCache.cache.get(cacheKey);
            if (null != simStateName) {
                Timber.d("Found " + cacheKey + "=" + simStateName + " in the cache");
            } else {
                // On a cache miss, the public fields of TelephonyManager are scanned by
                // reflection. The first field whose name starts with SIM_STATE and whose int value
                // equals the current state supplies the name.
                for (Field field : TelephonyManager.class.getFields()) {
                    try {
                        String name = field.getName();
                        // getInt throws IllegalArgumentException for a prefixed field that isn't
                        // an int; the catch logs it and the scan moves on to the next field.
                        if (name.startsWith("SIM_STATE") && field.getInt(null) == simState) {
                            // strip the "SIM_STATE_" prefix
                            simStateName = field.getName().substring(10);
                            Timber.d("Adding " + cacheKey + "=" + simStateName + " to the cache");
                            StringCache.cache.put(cacheKey, simStateName);
                            break;
                        }
                    } catch (IllegalArgumentException | IllegalAccessException e) {
                        Timber.e(e, "getConstantName Could not get constant name for prefix = SIM_STATE and value = " + simState);
                    }
                }
                // Only resolved names are cached. An unmatched state becomes the empty string here
                // and is searched for again on the next construction.
                if (null == simStateName) {
                    simStateName = "";
                }
            }
            setSimState(simStateName);
        }

        // if meaurementDTO is not null, express in dBm and set rssi values
        if (null != measurementDTO) {
            setLatitude(measurementDTO.getLatitude());
            setLongitude(measurementDTO.getLongitude());

            // The bluetooth level is null when the list is null or empty, and "-140" when no
            // record passes the helper's filters.
            setBluetooth(getBleRssi(measurementDTO.getRecordBluetoothList()));
            if (CollectionUtils.isNotEmpty(measurementDTO.getRecordBluetoothList())) {
                setBleCount(String.valueOf(measurementDTO.getRecordBluetoothList().size()));
            } else {
                setBleCount(String.valueOf(0));
            }
            setWifi(getWifiRssi(measurementDTO.getRecordWifiList()));
            if (CollectionUtils.isNotEmpty(measurementDTO.getRecordWifiList())) {
                setWifiCount(String.valueOf(measurementDTO.getRecordWifiList().size()));
            } else {
                setWifiCount(String.valueOf(0));
            }
            setAntenna(getAntennaRssi(measurementDTO.getRecordAntennaList()));
            if (CollectionUtils.isNotEmpty(measurementDTO.getRecordAntennaList())) {
                setAntennaCount(String.valueOf(measurementDTO.getRecordAntennaList().size()));
            } else {
                setAntennaCount(String.valueOf(0));
            }
            // update after last transfomation
            final String currentWatt = getExposure();
            // -140 is the fallback when exposure can't be parsed, for example when it is still
            // null because no group had a positive watt sum (parseDouble(null) throws).
            Double currentdBm = -140d;
            try {
                // Watts to dBm: 2e-9 W gives log10 = -8.699; times 10 is -86.99, plus 30 is
                // -56.99.
                currentdBm = (Math.log10(Double.parseDouble(currentWatt)) * 10) + 30;
            } catch (final Exception e) {
                Timber.e(e, "Could not convert value to dBm. [value= " + currentWatt + "]");
            }
            Timber.d("Global watt after ble, wifi and antenna loops. [watt= " + getExposure() + "]");
            Timber.d("Global dBm after ble, wifi and antenna loops. [dBm= " + currentdBm + "]");
            // round and convert to string
            String valueToUpdate = "";
            // BigDecimal.valueOf throws for infinite or NaN input, which log10 yields for a zero
            // or negative watt value; exposure then ends up as "".
            try {
                final BigDecimal bd = BigDecimal.valueOf(currentdBm);
                // HALF_UP rounds away from zero on ties, so -56.99 becomes -57 and -56.5 also
                // becomes -57.
                final BigDecimal rounded = bd.setScale(0, RoundingMode.HALF_UP);
                valueToUpdate = rounded.toString();
            } catch (final Exception e) {
                Timber.e(e, "Could not round. [value=" + currentdBm + "] [digits=0]");
            }
            // save in field
            setExposure(valueToUpdate);
        }

        // set current time
        setTimestamp(String.valueOf(new Date().getTime()));
        // generate the hash uuid
        setHash(UUID.randomUUID().toString());
        // set stored and last sent
        setStored(false);
        setSent(false);

        // meausurements of phone attributes
        setBoard(Build.BOARD);
        setBootloader(Build.BOOTLOADER);
        setBrand(Build.BRAND);
        setCpuAbi(Build.CPU_ABI);
        setCpuAbi2(Build.CPU_ABI2);
        setDevice(Build.DEVICE);
        setDisplay(Build.DISPLAY);
        setFingerprint(Build.FINGERPRINT);
        setHardware(Build.HARDWARE);
        setHost(Build.HOST);
        setDeviceId(Build.ID);
        setManufacturer(Build.MANUFACTURER);
        setModel(Build.MODEL);
        setProduct(Build.PRODUCT);
        setRadio(Build.RADIO);
        setSerial(Build.SERIAL);
        // SUPPORTED_*_ABIS exist only from API 21; on older releases the three ABI fields stay
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                String[] supportedAbis = Build.SUPPORTED_ABIS;
                String[] supported32BitAbis = Build.SUPPORTED_32_BIT_ABIS;
                String[] supported64BitAbis = Build.SUPPORTED_64_BIT_ABIS;
                // A null or empty array leaves the matching field null rather than "".
                if (null != supportedAbis && 0 < supportedAbis.length) {
                    StringBuilder sb = new StringBuilder();
                    // Entries are joined with no separator: {"arm64-v8a","armeabi-v7a"} becomes
                    // "arm64-v8aarmeabi-v7a".
                    for (String abi : supportedAbis) {
                        sb.append(abi);
                    }
                    setSupportedAbis(sb.toString());
                }
                if (null != supported32BitAbis && 0 < supported32BitAbis.length) {
                    StringBuilder sb = new StringBuilder();
                    for (String abi : supported32BitAbis) {
                        sb.append(abi);
                    }
                    setSupported32BitAbis(sb.toString());
                }
                if (null != supported64BitAbis && 0 < supported64BitAbis.length) {
                    StringBuilder sb = new StringBuilder();
                    for (String abi : supported64BitAbis) {
                        sb.append(abi);
                    }
                    setSupported64BitAbis(sb.toString());
                }
            } catch (final Exception e) {
                Timber.e(e, "Could not convert supported abis.");
            }
        }
        setTags(Build.TAGS);
        setTime(Build.TIME);
        setType(Build.TYPE);
    }

    /**
     * A null or empty list returns null. Otherwise the method sums the watt equivalents of
     * readings that are non-null, non-empty, not "0" and accepted by AppUtils.isRssiInRange. It
     * returns that sum converted back to dBm and rounded to a whole number.
     */
    private String getAntennaRssi(final List<RecordAntenna> records) {
        if (CollectionUtils.isEmpty(records)) {
            return null;
        }
        // The count only numbers the debug log lines; it plays no part in the result.
        int count = 0;
        double rssiWatt = 0;
        try {
            for (RecordAntenna record : records) {
                String rssiDbm = record.getDbm();
                if (null != rssiDbm && !rssiDbm.isEmpty() && !"0".equals(rssiDbm) && AppUtils.isRssiInRange(rssiDbm)) {
                    Timber.d(count + "Antenna rssi: " + rssiDbm);
                    rssiWatt += AppUtils.dbmToWatt(rssiDbm);
                    count++;
                }
            }
            // A zero sum (no valid reading) returns "-140" and leaves exposure unchanged.
            if (rssiWatt > 0) {
                Double dBm = AppUtils.wattToDbm(rssiWatt);

                // Exposure is updated before the return, so this group's power reaches the running
                // total only when its sum is positive.
                setExposure(AppUtils.sumDbmValues(getExposure(), rssiWatt));
                // Math.round rounds ties toward positive infinity: -56.5 gives -56, unlike the
                // HALF_UP rounding applied to exposure.
                return String.valueOf((int) Math.round(dBm));
            }
        } catch (Exception e) {
            // Any exception while filtering, converting or summing is logged here, and the method
            // then returns "-140".
            Timber.e(e, "Could not create antenna rssi");
        }
        return "-140";
    }

    /**
     * Works like getAntennaRssi, with the same filters, exposure update and null/"-140" returns,
     * but reads getRssi from each Bluetooth record.
     */
    private String getBleRssi(final List<RecordBluetooth> records) {
        if (CollectionUtils.isEmpty(records)) {
            return null;
        }
        double rssiWatt = 0;
        try {
            for (RecordBluetooth record : records) {
                String rssiDbm = record.getRssi();
                if (null != rssiDbm && !rssiDbm.isEmpty() && !"0".equals(rssiDbm) && AppUtils.isRssiInRange(rssiDbm)) {
                    rssiWatt += AppUtils.dbmToWatt(rssiDbm);
                }
            }
            if (rssiWatt > 0) {
                Double dBm = AppUtils.wattToDbm(rssiWatt);

                setExposure(AppUtils.sumDbmValues(getExposure(), rssiWatt));
                return String.valueOf((int) Math.round(dBm));
            }
        } catch (Exception e) {
            Timber.e(e, "Could not create ble rssi");
        }
        return "-140";
    }

    /**
     * Works like getBleRssi for Wi-Fi records; it runs between the Bluetooth and antenna passes,
     * adding its watts to the same exposure total.
     */
    private String getWifiRssi(final List<RecordWifi> records) {
        if (CollectionUtils.isEmpty(records)) {
            return null;
        }
        double rssiWatt = 0;
        try {
            for (RecordWifi record : records) {
                String rssiDbm = record.getRssi();
                if (null != rssiDbm && !rssiDbm.isEmpty() && !"0".equals(rssiDbm) && AppUtils.isRssiInRange(rssiDbm)) {
                    rssiWatt += AppUtils.dbmToWatt(rssiDbm);
                }
            }
            if (rssiWatt > 0) {
                Double dBm = AppUtils.wattToDbm(rssiWatt);

                setExposure(AppUtils.sumDbmValues(getExposure(), rssiWatt));
                return String.valueOf((int) Math.round(dBm));
            }
        } catch (Exception e) {
            Timber.e(e, "Could not create wifi rssi");
        }
        return "-140";
    }

}
