/*
 * Stores, changes and reads rows of the Measurement table, mapping each Measurement object to a
 * 42-column row and back. The constructor wires three reusable write helpers to one shared
 * RoomDatabase: an insert that skips conflicting rows, a delete keyed on id, and an UPDATE that
 * sets the sent flag of one row. Each write method opens its own transaction and commits it only
 * when the statement finishes without throwing; otherwise the finally block rolls it back. The
 * four read methods each run a SELECT, resolve every column position once, and copy each cursor
 * row into a new Measurement. They differ only in their WHERE or ORDER BY clause, and each closes
 * its cursor and releases its query object on every path.
 */
package com.nortetia.unigeemf.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MeasurementDao with four final fields that are set once in the constructor. Every
 * method works through those fields plus local variables, so nothing is carried from one call to
 * the next beyond the reusable statements the helpers keep.
 */
@SuppressWarnings("unchecked")
public final class MeasurementDao_Impl implements MeasurementDao {
  /**
   * Database handle that every method uses for its transaction calls, its queries and its
   * not-suspending check. The three helpers below are built against this same instance, so their
   * statements run inside the transactions these methods open on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR IGNORE statement. Both insert and insertAll go through this one
   * adapter, so any change to its column list or bind order affects both methods.
   */
  private final EntityInsertionAdapter<Measurement> __insertionAdapterOfMeasurement;

  /**
   * Deletes by primary key only. The sole bound value is the entity's id, so the other fields of
   * the Measurement passed to delete play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Measurement> __deletionAdapterOfMeasurement;

  /**
   * Reusable UPDATE statement for the sent flag. Each acquire must be matched by a release so that
   * the next call to updateSentById can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSentById;

  /**
   * Runs no SQL itself; it only creates the three helpers and ties each one to the given database.
   * Every query text below is returned from createQuery, and the helper compiles it when a method
   * first needs it.
   */
  public MeasurementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeasurement = new EntityInsertionAdapter<Measurement>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint instead of throwing, so the
        // call returns without writing that row. nullif(?, 0) turns a bound id of 0 into NULL,
        // which lets the table assign a key. For example, id 0 is stored under a new key, id 17 is
        // stored as 17 when that key is free, and it is silently skipped when row 17 already
        // exists.
        return "INSERT OR IGNORE INTO `Measurement` (`id`,`latitude`,`longitude`,`bluetooth`,`bleCount`,`wifi`,`wifiCount`,`antenna`,`antennaCount`,`exposure`,`timestamp`,`hash`,`sent`,`simOperator`,`simMcc`,`simMnc`,`networkOperator`,`networkMcc`,`networkMnc`,`simState`,`board`,`bootloader`,`brand`,`cpuAbi`,`cpuAbi2`,`device`,`display`,`fingerprint`,`hardware`,`host`,`deviceId`,`manufacturer`,`model`,`product`,`radio`,`serial`,`supported32BitAbis`,`supported64BitAbis`,`supportedAbis`,`tags`,`time`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Measurement value) {
        // Bind positions follow the column list one for one: 1 is id, 13 is sent, 41 is time and
        // 42 is type. Adding, removing or reordering a column means changing both the query text
        // and every index below, or values will land in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable String field takes the same branch. A null from the getter is bound as SQL
        // NULL instead of being passed to bindString, which does not accept null, so a missing
        // reading is stored as NULL rather than failing the whole insert.
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        if (value.getBluetooth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBluetooth());
        }
        if (value.getBleCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBleCount());
        }
        if (value.getWifi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWifi());
        }
        if (value.getWifiCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWifiCount());
        }
        if (value.getAntenna() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAntenna());
        }
        if (value.getAntennaCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAntennaCount());
        }
        if (value.getExposure() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExposure());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTimestamp());
        }
        if (value.getHash() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHash());
        }
        final int _tmp;
        // SQLite has no boolean type, so sent is stored as the integer 1 for true and 0 for false.
        // updateSentById and findAllBySent use the same encoding, which is what lets rows written
        // here match their filters.
        _tmp = value.isSent() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getSimOperator() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSimOperator());
        }
        if (value.getSimMcc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSimMcc());
        }
        if (value.getSimMnc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSimMnc());
        }
        if (value.getNetworkOperator() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNetworkOperator());
        }
        if (value.getNetworkMcc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNetworkMcc());
        }
        if (value.getNetworkMnc() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNetworkMnc());
        }
        if (value.getSimState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSimState());
        }
        if (value.getBoard() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBoard());
        }
        if (value.getBootloader() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBootloader());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBrand());
        }
        if (value.getCpuAbi() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCpuAbi());
        }
        if (value.getCpuAbi2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCpuAbi2());
        }
        if (value.getDevice() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDevice());
        }
        if (value.getDisplay() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDisplay());
        }
        if (value.getFingerprint() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFingerprint());
        }
        if (value.getHardware() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getHardware());
        }
        if (value.getHost() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getHost());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDeviceId());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getManufacturer());
        }
        if (value.getModel() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getModel());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getProduct());
        }
        if (value.getRadio() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRadio());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSerial());
        }
        if (value.getSupported32BitAbis() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSupported32BitAbis());
        }
        if (value.getSupported64BitAbis() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getSupported64BitAbis());
        }
        if (value.getSupportedAbis() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSupportedAbis());
        }
        if (value.getTags() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTags());
        }
        // time is the only nullable numeric field. A Long of 1500 is bound as the integer 1500,
        // and a null Long is bound as SQL NULL, so the read methods can return it as null again.
        if (value.getTime() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getTime());
        }
        if (value.getType() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getType());
        }
      }
    };
    this.__deletionAdapterOfMeasurement = new EntityDeletionOrUpdateAdapter<Measurement>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on id alone. A Measurement whose id matches no row deletes nothing
        // and raises no error.
        return "DELETE FROM `Measurement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Measurement value) {
        // Position 1 is the only parameter, and it takes the entity's primary key.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateSentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new sent value and parameter 2 is the row id, and updateSentById
        // binds them in that order. Swapping them would compare ids against 0 or 1 and change the
        // wrong row.
        final String _query = "UPDATE Measurement SET sent = (?) WHERE id = (?)";
        return _query;
      }
    };
  }

  /**
   * Inserts one row in its own transaction and returns the id the insertion adapter reports. When
   * OR IGNORE skips the row because of a conflict, nothing is written and the result is -1 rather
   * than the id of the row already there. An id of 0 on the input yields the newly assigned key.
   */
  @Override
  public long insert(final Measurement measurement) {
    // Throws if this thread is inside a suspending transaction, and it does so before any
    // transaction is opened here. Every method of this class runs the same check before touching
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMeasurement.insertAndReturnId(measurement);
      // Marking success is what makes endTransaction commit. If insertAndReturnId throws, this
      // line is skipped and the finally block rolls the insert back, so no partial row stays
      // behind.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path out of the try, so the transaction is always closed: it commits when
      // marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Measurement... measurements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the shared insert once per element, in array order, inside the
      // transaction opened above. No ids are returned, so callers that need the new keys must call
      // insert for each row.
      __insertionAdapterOfMeasurement.insert(measurements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Measurement measurement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id and runs the DELETE once; if it throws, setTransactionSuccessful is skipped
      // and the finally block rolls the delete back.
      __deletionAdapterOfMeasurement.handle(measurement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSentById(final long id, final boolean sent) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. Because of that,
    // the release in the finally block must run even when the update fails, or the statement stays
    // checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSentById.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0, the same encoding the insert uses. After
    // updateSentById(7, true), findAllBySent(true) includes row 7 and findAllBySent(false) no
    // longer does.
    _tmp = sent ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The long id goes to the second placeholder, the one in the WHERE clause.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Runs the UPDATE inside the transaction; the count of changed rows that it returns is not
      // used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction and sits inside the finally block, so the statement
      // is handed back whether the update commits or throws.
      __preparedStmtOfUpdateSentById.release(_stmt);
    }
  }

  @Override
  public List<Measurement> findAll() {
    final String _sql = "SELECT * FROM Measurement";
    // The second argument is the number of bind parameters, zero here. The query object comes from
    // a shared pool and goes back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs without a transaction of its own and without a cancellation signal. The cursor
    // is read to the end before the method returns, so the returned list does not depend on it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved once, before the loop, and getColumnIndexOrThrow throws
      // when a name is missing from the result. A table that lacks one of the 42 columns therefore
      // fails here, before any row is read, instead of producing half-filled objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth");
      final int _cursorIndexOfBleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bleCount");
      final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi");
      final int _cursorIndexOfWifiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiCount");
      final int _cursorIndexOfAntenna = CursorUtil.getColumnIndexOrThrow(_cursor, "antenna");
      final int _cursorIndexOfAntennaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "antennaCount");
      final int _cursorIndexOfExposure = CursorUtil.getColumnIndexOrThrow(_cursor, "exposure");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfSimOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "simOperator");
      final int _cursorIndexOfSimMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "simMcc");
      final int _cursorIndexOfSimMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "simMnc");
      final int _cursorIndexOfNetworkOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "networkOperator");
      final int _cursorIndexOfNetworkMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMcc");
      final int _cursorIndexOfNetworkMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMnc");
      final int _cursorIndexOfSimState = CursorUtil.getColumnIndexOrThrow(_cursor, "simState");
      final int _cursorIndexOfBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "board");
      final int _cursorIndexOfBootloader = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloader");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCpuAbi = CursorUtil.getColumnIndexOrThrow(_cursor, "cpuAbi");
      final int _cursorIndexOfCpuAbi2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cpuAbi2");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfRadio = CursorUtil.getColumnIndexOrThrow(_cursor, "radio");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSupported32BitAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supported32BitAbis");
      final int _cursorIndexOfSupported64BitAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supported64BitAbis");
      final int _cursorIndexOfSupportedAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedAbis");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized to the cursor's row count up front so appending rows does not make it
      // grow again; rows are added in cursor order.
      final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Measurement _item;
        _item = new Measurement();
        final long _tmpId;
        // id is read as a primitive long with no NULL check, unlike time further down.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLatitude;
        // getString gives null for a NULL column, so any string field stored as NULL comes back as
        // null and not as empty text. Every String field below follows the same pattern.
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpBluetooth;
        _tmpBluetooth = _cursor.getString(_cursorIndexOfBluetooth);
        _item.setBluetooth(_tmpBluetooth);
        final String _tmpBleCount;
        _tmpBleCount = _cursor.getString(_cursorIndexOfBleCount);
        _item.setBleCount(_tmpBleCount);
        final String _tmpWifi;
        _tmpWifi = _cursor.getString(_cursorIndexOfWifi);
        _item.setWifi(_tmpWifi);
        final String _tmpWifiCount;
        _tmpWifiCount = _cursor.getString(_cursorIndexOfWifiCount);
        _item.setWifiCount(_tmpWifiCount);
        final String _tmpAntenna;
        _tmpAntenna = _cursor.getString(_cursorIndexOfAntenna);
        _item.setAntenna(_tmpAntenna);
        final String _tmpAntennaCount;
        _tmpAntennaCount = _cursor.getString(_cursorIndexOfAntennaCount);
        _item.setAntennaCount(_tmpAntennaCount);
        final String _tmpExposure;
        _tmpExposure = _cursor.getString(_cursorIndexOfExposure);
        _item.setExposure(_tmpExposure);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final boolean _tmpSent;
        final int _tmp;
        // Decodes any nonzero integer as true: 1 gives true, 0 gives false, and a stored 2 would
        // also give true.
        _tmp = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp != 0;
        _item.setSent(_tmpSent);
        final String _tmpSimOperator;
        _tmpSimOperator = _cursor.getString(_cursorIndexOfSimOperator);
        _item.setSimOperator(_tmpSimOperator);
        final String _tmpSimMcc;
        _tmpSimMcc = _cursor.getString(_cursorIndexOfSimMcc);
        _item.setSimMcc(_tmpSimMcc);
        final String _tmpSimMnc;
        _tmpSimMnc = _cursor.getString(_cursorIndexOfSimMnc);
        _item.setSimMnc(_tmpSimMnc);
        final String _tmpNetworkOperator;
        _tmpNetworkOperator = _cursor.getString(_cursorIndexOfNetworkOperator);
        _item.setNetworkOperator(_tmpNetworkOperator);
        final String _tmpNetworkMcc;
        _tmpNetworkMcc = _cursor.getString(_cursorIndexOfNetworkMcc);
        _item.setNetworkMcc(_tmpNetworkMcc);
        final String _tmpNetworkMnc;
        _tmpNetworkMnc = _cursor.getString(_cursorIndexOfNetworkMnc);
        _item.setNetworkMnc(_tmpNetworkMnc);
        final String _tmpSimState;
        _tmpSimState = _cursor.getString(_cursorIndexOfSimState);
        _item.setSimState(_tmpSimState);
        final String _tmpBoard;
        _tmpBoard = _cursor.getString(_cursorIndexOfBoard);
        _item.setBoard(_tmpBoard);
        final String _tmpBootloader;
        _tmpBootloader = _cursor.getString(_cursorIndexOfBootloader);
        _item.setBootloader(_tmpBootloader);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpCpuAbi;
        _tmpCpuAbi = _cursor.getString(_cursorIndexOfCpuAbi);
        _item.setCpuAbi(_tmpCpuAbi);
        final String _tmpCpuAbi2;
        _tmpCpuAbi2 = _cursor.getString(_cursorIndexOfCpuAbi2);
        _item.setCpuAbi2(_tmpCpuAbi2);
        final String _tmpDevice;
        _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        _item.setDevice(_tmpDevice);
        final String _tmpDisplay;
        _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        _item.setDisplay(_tmpDisplay);
        final String _tmpFingerprint;
        _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        _item.setFingerprint(_tmpFingerprint);
        final String _tmpHardware;
        _tmpHardware = _cursor.getString(_cursorIndexOfHardware);
        _item.setHardware(_tmpHardware);
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _item.setHost(_tmpHost);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        _item.setManufacturer(_tmpManufacturer);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item.setProduct(_tmpProduct);
        final String _tmpRadio;
        _tmpRadio = _cursor.getString(_cursorIndexOfRadio);
        _item.setRadio(_tmpRadio);
        final String _tmpSerial;
        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        _item.setSerial(_tmpSerial);
        final String _tmpSupported32BitAbis;
        _tmpSupported32BitAbis = _cursor.getString(_cursorIndexOfSupported32BitAbis);
        _item.setSupported32BitAbis(_tmpSupported32BitAbis);
        final String _tmpSupported64BitAbis;
        _tmpSupported64BitAbis = _cursor.getString(_cursorIndexOfSupported64BitAbis);
        _item.setSupported64BitAbis(_tmpSupported64BitAbis);
        final String _tmpSupportedAbis;
        _tmpSupportedAbis = _cursor.getString(_cursorIndexOfSupportedAbis);
        _item.setSupportedAbis(_tmpSupportedAbis);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final Long _tmpTime;
        // The NULL check has to come first because time is a Long. getLong returns a primitive and
        // cannot express NULL, so without this branch a missing time would be indistinguishable
        // from a real value.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        // Each filled object is added only after all 42 fields are set, so a failure partway
        // through a row never leaves a partial object in the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query object both happen even when a column
      // lookup or read throws, so neither is held past this call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Measurement> findAllById(final int[] ids) {
    // The query text is built at run time because the number of placeholders depends on the array
    // length. For {3, 7, 9} the text becomes SELECT * FROM Measurement WHERE id IN (?,?,?).
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM Measurement WHERE id IN (");
    final int _inputSize = ids.length;
    // one comma-separated placeholder per id
    for (int i = 0; i < _inputSize; i++) {
      _stringBuilder.append("?");
      // The comma is left out after the last placeholder: for three ids, i = 0 and i = 1 append a
      // comma and i = 2 does not.
      if (i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    // With an empty array the query ends in IN (), which SQLite accepts and which matches no row,
    // so the result is an empty list rather than an error.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count equals the number of ids because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : ids) {
      // Each int is widened to a long for binding. Positions start at 1, so ids[0] goes to the
      // first placeholder and the last id to the n-th.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the same database as findAll, with no transaction and no cancellation
    // signal; the column lookups and row mapping below match findAll field for field.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth");
      final int _cursorIndexOfBleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bleCount");
      final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi");
      final int _cursorIndexOfWifiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiCount");
      final int _cursorIndexOfAntenna = CursorUtil.getColumnIndexOrThrow(_cursor, "antenna");
      final int _cursorIndexOfAntennaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "antennaCount");
      final int _cursorIndexOfExposure = CursorUtil.getColumnIndexOrThrow(_cursor, "exposure");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfSimOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "simOperator");
      final int _cursorIndexOfSimMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "simMcc");
      final int _cursorIndexOfSimMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "simMnc");
      final int _cursorIndexOfNetworkOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "networkOperator");
      final int _cursorIndexOfNetworkMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMcc");
      final int _cursorIndexOfNetworkMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMnc");
      final int _cursorIndexOfSimState = CursorUtil.getColumnIndexOrThrow(_cursor, "simState");
      final int _cursorIndexOfBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "board");
      final int _cursorIndexOfBootloader = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloader");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCpuAbi = CursorUtil.getColumnIndexOrThrow(_cursor, "cpuAbi");
      final int _cursorIndexOfCpuAbi2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cpuAbi2");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfRadio = CursorUtil.getColumnIndexOrThrow(_cursor, "radio");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSupported32BitAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supported32BitAbis");
      final int _cursorIndexOfSupported64BitAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supported64BitAbis");
      final int _cursorIndexOfSupportedAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedAbis");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // As in findAll, the list is sized to the number of rows the cursor reports.
      final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Measurement _item_1;
        _item_1 = new Measurement();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpBluetooth;
        _tmpBluetooth = _cursor.getString(_cursorIndexOfBluetooth);
        _item_1.setBluetooth(_tmpBluetooth);
        final String _tmpBleCount;
        _tmpBleCount = _cursor.getString(_cursorIndexOfBleCount);
        _item_1.setBleCount(_tmpBleCount);
        final String _tmpWifi;
        _tmpWifi = _cursor.getString(_cursorIndexOfWifi);
        _item_1.setWifi(_tmpWifi);
        final String _tmpWifiCount;
        _tmpWifiCount = _cursor.getString(_cursorIndexOfWifiCount);
        _item_1.setWifiCount(_tmpWifiCount);
        final String _tmpAntenna;
        _tmpAntenna = _cursor.getString(_cursorIndexOfAntenna);
        _item_1.setAntenna(_tmpAntenna);
        final String _tmpAntennaCount;
        _tmpAntennaCount = _cursor.getString(_cursorIndexOfAntennaCount);
        _item_1.setAntennaCount(_tmpAntennaCount);
        final String _tmpExposure;
        _tmpExposure = _cursor.getString(_cursorIndexOfExposure);
        _item_1.setExposure(_tmpExposure);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item_1.setHash(_tmpHash);
        final boolean _tmpSent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
        // Same decoding as in findAll: 0 reads as false and any other integer as true.
        _tmpSent = _tmp_1 != 0;
        _item_1.setSent(_tmpSent);
        final String _tmpSimOperator;
        _tmpSimOperator = _cursor.getString(_cursorIndexOfSimOperator);
        _item_1.setSimOperator(_tmpSimOperator);
        final String _tmpSimMcc;
        _tmpSimMcc = _cursor.getString(_cursorIndexOfSimMcc);
        _item_1.setSimMcc(_tmpSimMcc);
        final String _tmpSimMnc;
        _tmpSimMnc = _cursor.getString(_cursorIndexOfSimMnc);
        _item_1.setSimMnc(_tmpSimMnc);
        final String _tmpNetworkOperator;
        _tmpNetworkOperator = _cursor.getString(_cursorIndexOfNetworkOperator);
        _item_1.setNetworkOperator(_tmpNetworkOperator);
        final String _tmpNetworkMcc;
        _tmpNetworkMcc = _cursor.getString(_cursorIndexOfNetworkMcc);
        _item_1.setNetworkMcc(_tmpNetworkMcc);
        final String _tmpNetworkMnc;
        _tmpNetworkMnc = _cursor.getString(_cursorIndexOfNetworkMnc);
        _item_1.setNetworkMnc(_tmpNetworkMnc);
        final String _tmpSimState;
        _tmpSimState = _cursor.getString(_cursorIndexOfSimState);
        _item_1.setSimState(_tmpSimState);
        final String _tmpBoard;
        _tmpBoard = _cursor.getString(_cursorIndexOfBoard);
        _item_1.setBoard(_tmpBoard);
        final String _tmpBootloader;
        _tmpBootloader = _cursor.getString(_cursorIndexOfBootloader);
        _item_1.setBootloader(_tmpBootloader);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item_1.setBrand(_tmpBrand);
        final String _tmpCpuAbi;
        _tmpCpuAbi = _cursor.getString(_cursorIndexOfCpuAbi);
        _item_1.setCpuAbi(_tmpCpuAbi);
        final String _tmpCpuAbi2;
        _tmpCpuAbi2 = _cursor.getString(_cursorIndexOfCpuAbi2);
        _item_1.setCpuAbi2(_tmpCpuAbi2);
        final String _tmpDevice;
        _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        _item_1.setDevice(_tmpDevice);
        final String _tmpDisplay;
        _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        _item_1.setDisplay(_tmpDisplay);
        final String _tmpFingerprint;
        _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        _item_1.setFingerprint(_tmpFingerprint);
        final String _tmpHardware;
        _tmpHardware = _cursor.getString(_cursorIndexOfHardware);
        _item_1.setHardware(_tmpHardware);
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _item_1.setHost(_tmpHost);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item_1.setDeviceId(_tmpDeviceId);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        _item_1.setManufacturer(_tmpManufacturer);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item_1.setModel(_tmpModel);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item_1.setProduct(_tmpProduct);
        final String _tmpRadio;
        _tmpRadio = _cursor.getString(_cursorIndexOfRadio);
        _item_1.setRadio(_tmpRadio);
        final String _tmpSerial;
        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        _item_1.setSerial(_tmpSerial);
        final String _tmpSupported32BitAbis;
        _tmpSupported32BitAbis = _cursor.getString(_cursorIndexOfSupported32BitAbis);
        _item_1.setSupported32BitAbis(_tmpSupported32BitAbis);
        final String _tmpSupported64BitAbis;
        _tmpSupported64BitAbis = _cursor.getString(_cursorIndexOfSupported64BitAbis);
        _item_1.setSupported64BitAbis(_tmpSupported64BitAbis);
        final String _tmpSupportedAbis;
        _tmpSupportedAbis = _cursor.getString(_cursorIndexOfSupportedAbis);
        _item_1.setSupportedAbis(_tmpSupportedAbis);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item_1.setTags(_tmpTags);
        final Long _tmpTime;
        // time is checked for NULL first, as in findAll, so a row with no time yields a null Long.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item_1.setTime(_tmpTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cleanup in the finally block frees the cursor and the pooled query object on both the
      // success path and the failure path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Measurement> findAllBySent(final boolean sent) {
    final String _sql = "SELECT * FROM Measurement WHERE sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Encodes the flag as 1 or 0 and binds it to the single placeholder at position 1, matching
    // the count of 1 given when the query was acquired.
    _tmp = sent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the filtered query with no transaction and no cancellation signal; the mapping below is
    // the same as in findAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth");
      final int _cursorIndexOfBleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bleCount");
      final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi");
      final int _cursorIndexOfWifiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiCount");
      final int _cursorIndexOfAntenna = CursorUtil.getColumnIndexOrThrow(_cursor, "antenna");
      final int _cursorIndexOfAntennaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "antennaCount");
      final int _cursorIndexOfExposure = CursorUtil.getColumnIndexOrThrow(_cursor, "exposure");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfSimOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "simOperator");
      final int _cursorIndexOfSimMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "simMcc");
      final int _cursorIndexOfSimMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "simMnc");
      final int _cursorIndexOfNetworkOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "networkOperator");
      final int _cursorIndexOfNetworkMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMcc");
      final int _cursorIndexOfNetworkMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMnc");
      final int _cursorIndexOfSimState = CursorUtil.getColumnIndexOrThrow(_cursor, "simState");
      final int _cursorIndexOfBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "board");
      final int _cursorIndexOfBootloader = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloader");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCpuAbi = CursorUtil.getColumnIndexOrThrow(_cursor, "cpuAbi");
      final int _cursorIndexOfCpuAbi2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cpuAbi2");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfRadio = CursorUtil.getColumnIndexOrThrow(_cursor, "radio");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSupported32BitAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supported32BitAbis");
      final int _cursorIndexOfSupported64BitAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supported64BitAbis");
      final int _cursorIndexOfSupportedAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedAbis");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The size comes from the filtered cursor, so it counts only the matching rows.
      final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Measurement _item;
        _item = new Measurement();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpBluetooth;
        _tmpBluetooth = _cursor.getString(_cursorIndexOfBluetooth);
        _item.setBluetooth(_tmpBluetooth);
        final String _tmpBleCount;
        _tmpBleCount = _cursor.getString(_cursorIndexOfBleCount);
        _item.setBleCount(_tmpBleCount);
        final String _tmpWifi;
        _tmpWifi = _cursor.getString(_cursorIndexOfWifi);
        _item.setWifi(_tmpWifi);
        final String _tmpWifiCount;
        _tmpWifiCount = _cursor.getString(_cursorIndexOfWifiCount);
        _item.setWifiCount(_tmpWifiCount);
        final String _tmpAntenna;
        _tmpAntenna = _cursor.getString(_cursorIndexOfAntenna);
        _item.setAntenna(_tmpAntenna);
        final String _tmpAntennaCount;
        _tmpAntennaCount = _cursor.getString(_cursorIndexOfAntennaCount);
        _item.setAntennaCount(_tmpAntennaCount);
        final String _tmpExposure;
        _tmpExposure = _cursor.getString(_cursorIndexOfExposure);
        _item.setExposure(_tmpExposure);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final boolean _tmpSent;
        final int _tmp_1;
        // All rows returned here share the same stored sent value, so every object in the list has
        // the same sent field.
        _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_1 != 0;
        _item.setSent(_tmpSent);
        final String _tmpSimOperator;
        _tmpSimOperator = _cursor.getString(_cursorIndexOfSimOperator);
        _item.setSimOperator(_tmpSimOperator);
        final String _tmpSimMcc;
        _tmpSimMcc = _cursor.getString(_cursorIndexOfSimMcc);
        _item.setSimMcc(_tmpSimMcc);
        final String _tmpSimMnc;
        _tmpSimMnc = _cursor.getString(_cursorIndexOfSimMnc);
        _item.setSimMnc(_tmpSimMnc);
        final String _tmpNetworkOperator;
        _tmpNetworkOperator = _cursor.getString(_cursorIndexOfNetworkOperator);
        _item.setNetworkOperator(_tmpNetworkOperator);
        final String _tmpNetworkMcc;
        _tmpNetworkMcc = _cursor.getString(_cursorIndexOfNetworkMcc);
        _item.setNetworkMcc(_tmpNetworkMcc);
        final String _tmpNetworkMnc;
        _tmpNetworkMnc = _cursor.getString(_cursorIndexOfNetworkMnc);
        _item.setNetworkMnc(_tmpNetworkMnc);
        final String _tmpSimState;
        _tmpSimState = _cursor.getString(_cursorIndexOfSimState);
        _item.setSimState(_tmpSimState);
        final String _tmpBoard;
        _tmpBoard = _cursor.getString(_cursorIndexOfBoard);
        _item.setBoard(_tmpBoard);
        final String _tmpBootloader;
        _tmpBootloader = _cursor.getString(_cursorIndexOfBootloader);
        _item.setBootloader(_tmpBootloader);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpCpuAbi;
        _tmpCpuAbi = _cursor.getString(_cursorIndexOfCpuAbi);
        _item.setCpuAbi(_tmpCpuAbi);
        final String _tmpCpuAbi2;
        _tmpCpuAbi2 = _cursor.getString(_cursorIndexOfCpuAbi2);
        _item.setCpuAbi2(_tmpCpuAbi2);
        final String _tmpDevice;
        _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        _item.setDevice(_tmpDevice);
        final String _tmpDisplay;
        _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        _item.setDisplay(_tmpDisplay);
        final String _tmpFingerprint;
        _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        _item.setFingerprint(_tmpFingerprint);
        final String _tmpHardware;
        _tmpHardware = _cursor.getString(_cursorIndexOfHardware);
        _item.setHardware(_tmpHardware);
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _item.setHost(_tmpHost);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        _item.setManufacturer(_tmpManufacturer);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item.setProduct(_tmpProduct);
        final String _tmpRadio;
        _tmpRadio = _cursor.getString(_cursorIndexOfRadio);
        _item.setRadio(_tmpRadio);
        final String _tmpSerial;
        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        _item.setSerial(_tmpSerial);
        final String _tmpSupported32BitAbis;
        _tmpSupported32BitAbis = _cursor.getString(_cursorIndexOfSupported32BitAbis);
        _item.setSupported32BitAbis(_tmpSupported32BitAbis);
        final String _tmpSupported64BitAbis;
        _tmpSupported64BitAbis = _cursor.getString(_cursorIndexOfSupported64BitAbis);
        _item.setSupported64BitAbis(_tmpSupported64BitAbis);
        final String _tmpSupportedAbis;
        _tmpSupportedAbis = _cursor.getString(_cursorIndexOfSupportedAbis);
        _item.setSupportedAbis(_tmpSupportedAbis);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final Long _tmpTime;
        // A NULL time yields a null Long, the same as in the other read methods.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Measurement> findAllOrderByIdDesc() {
    final String _sql = "SELECT * FROM Measurement ORDER BY id DESC";
    // Takes no bind parameters; the sort order is fixed in the query text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor yields rows already sorted by SQLite, and the loop below keeps that order
    // unchanged.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth");
      final int _cursorIndexOfBleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bleCount");
      final int _cursorIndexOfWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi");
      final int _cursorIndexOfWifiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiCount");
      final int _cursorIndexOfAntenna = CursorUtil.getColumnIndexOrThrow(_cursor, "antenna");
      final int _cursorIndexOfAntennaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "antennaCount");
      final int _cursorIndexOfExposure = CursorUtil.getColumnIndexOrThrow(_cursor, "exposure");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfSimOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "simOperator");
      final int _cursorIndexOfSimMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "simMcc");
      final int _cursorIndexOfSimMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "simMnc");
      final int _cursorIndexOfNetworkOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "networkOperator");
      final int _cursorIndexOfNetworkMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMcc");
      final int _cursorIndexOfNetworkMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMnc");
      final int _cursorIndexOfSimState = CursorUtil.getColumnIndexOrThrow(_cursor, "simState");
      final int _cursorIndexOfBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "board");
      final int _cursorIndexOfBootloader = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloader");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCpuAbi = CursorUtil.getColumnIndexOrThrow(_cursor, "cpuAbi");
      final int _cursorIndexOfCpuAbi2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cpuAbi2");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfRadio = CursorUtil.getColumnIndexOrThrow(_cursor, "radio");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfSupported32BitAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supported32BitAbis");
      final int _cursorIndexOfSupported64BitAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supported64BitAbis");
      final int _cursorIndexOfSupportedAbis = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedAbis");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized to the row count so that appending in sorted order needs no regrowth.
      final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Measurement _item;
        _item = new Measurement();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpBluetooth;
        _tmpBluetooth = _cursor.getString(_cursorIndexOfBluetooth);
        _item.setBluetooth(_tmpBluetooth);
        final String _tmpBleCount;
        _tmpBleCount = _cursor.getString(_cursorIndexOfBleCount);
        _item.setBleCount(_tmpBleCount);
        final String _tmpWifi;
        _tmpWifi = _cursor.getString(_cursorIndexOfWifi);
        _item.setWifi(_tmpWifi);
        final String _tmpWifiCount;
        _tmpWifiCount = _cursor.getString(_cursorIndexOfWifiCount);
        _item.setWifiCount(_tmpWifiCount);
        final String _tmpAntenna;
        _tmpAntenna = _cursor.getString(_cursorIndexOfAntenna);
        _item.setAntenna(_tmpAntenna);
        final String _tmpAntennaCount;
        _tmpAntennaCount = _cursor.getString(_cursorIndexOfAntennaCount);
        _item.setAntennaCount(_tmpAntennaCount);
        final String _tmpExposure;
        _tmpExposure = _cursor.getString(_cursorIndexOfExposure);
        _item.setExposure(_tmpExposure);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpHash;
        _tmpHash = _cursor.getString(_cursorIndexOfHash);
        _item.setHash(_tmpHash);
        final boolean _tmpSent;
        final int _tmp_1;
        // Same integer-to-boolean decoding as in findAll: only 0 reads as false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_1 != 0;
        _item.setSent(_tmpSent);
        final String _tmpSimOperator;
        _tmpSimOperator = _cursor.getString(_cursorIndexOfSimOperator);
        _item.setSimOperator(_tmpSimOperator);
        final String _tmpSimMcc;
        _tmpSimMcc = _cursor.getString(_cursorIndexOfSimMcc);
        _item.setSimMcc(_tmpSimMcc);
        final String _tmpSimMnc;
        _tmpSimMnc = _cursor.getString(_cursorIndexOfSimMnc);
        _item.setSimMnc(_tmpSimMnc);
        final String _tmpNetworkOperator;
        _tmpNetworkOperator = _cursor.getString(_cursorIndexOfNetworkOperator);
        _item.setNetworkOperator(_tmpNetworkOperator);
        final String _tmpNetworkMcc;
        _tmpNetworkMcc = _cursor.getString(_cursorIndexOfNetworkMcc);
        _item.setNetworkMcc(_tmpNetworkMcc);
        final String _tmpNetworkMnc;
        _tmpNetworkMnc = _cursor.getString(_cursorIndexOfNetworkMnc);
        _item.setNetworkMnc(_tmpNetworkMnc);
        final String _tmpSimState;
        _tmpSimState = _cursor.getString(_cursorIndexOfSimState);
        _item.setSimState(_tmpSimState);
        final String _tmpBoard;
        _tmpBoard = _cursor.getString(_cursorIndexOfBoard);
        _item.setBoard(_tmpBoard);
        final String _tmpBootloader;
        _tmpBootloader = _cursor.getString(_cursorIndexOfBootloader);
        _item.setBootloader(_tmpBootloader);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpCpuAbi;
        _tmpCpuAbi = _cursor.getString(_cursorIndexOfCpuAbi);
        _item.setCpuAbi(_tmpCpuAbi);
        final String _tmpCpuAbi2;
        _tmpCpuAbi2 = _cursor.getString(_cursorIndexOfCpuAbi2);
        _item.setCpuAbi2(_tmpCpuAbi2);
        final String _tmpDevice;
        _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        _item.setDevice(_tmpDevice);
        final String _tmpDisplay;
        _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
        _item.setDisplay(_tmpDisplay);
        final String _tmpFingerprint;
        _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        _item.setFingerprint(_tmpFingerprint);
        final String _tmpHardware;
        _tmpHardware = _cursor.getString(_cursorIndexOfHardware);
        _item.setHardware(_tmpHardware);
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _item.setHost(_tmpHost);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        _item.setManufacturer(_tmpManufacturer);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item.setProduct(_tmpProduct);
        final String _tmpRadio;
        _tmpRadio = _cursor.getString(_cursorIndexOfRadio);
        _item.setRadio(_tmpRadio);
        final String _tmpSerial;
        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        _item.setSerial(_tmpSerial);
        final String _tmpSupported32BitAbis;
        _tmpSupported32BitAbis = _cursor.getString(_cursorIndexOfSupported32BitAbis);
        _item.setSupported32BitAbis(_tmpSupported32BitAbis);
        final String _tmpSupported64BitAbis;
        _tmpSupported64BitAbis = _cursor.getString(_cursorIndexOfSupported64BitAbis);
        _item.setSupported64BitAbis(_tmpSupported64BitAbis);
        final String _tmpSupportedAbis;
        _tmpSupportedAbis = _cursor.getString(_cursorIndexOfSupportedAbis);
        _item.setSupportedAbis(_tmpSupportedAbis);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final Long _tmpTime;
        // The NULL check on time keeps a missing time as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      // The returned list keeps the descending id order of the cursor; no sorting happens in Java.
      return _result;
    } finally {
      // Closing here runs even if a column lookup threw, so no cursor stays open after the call.
      _cursor.close();
      _statement.release();
    }
  }
}
