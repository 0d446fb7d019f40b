/*
 * Defines, checks and opens the SQLite schema behind AppDatabase: five tables (Proposition,
 * Measurement, and the RecordWifi, RecordAntenna and RecordBluetooth tables, each carrying a
 * measurement_id), their indices and a one-row identity table. createOpenHelper wraps a
 * RoomOpenHelper delegate whose hooks create, drop, validate and open the schema, then asks the
 * configured factory to build the real helper around it. The SQL in createAllTables and the
 * expected TableInfo values in onValidateSchema describe the same tables, so they must change
 * together. DAO objects are built lazily, once per database instance, and the invalidation tracker
 * and clearAllTables both work on the same five tables.
 */
package com.nortetia.unigeemf.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so a thread that reads a non-null value outside the lock in the getter sees a fully
   * built object; the other four DAO fields follow the same lazy, set-once pattern.
   */
  private volatile PropositionDao _propositionDao;

  private volatile MeasurementDao _measurementDao;

  private volatile RecordWifiDao _recordWifiDao;

  private volatile RecordAntennaDao _recordAntennaDao;

  private volatile RecordBluetoothDao _recordBluetoothDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The first string after it must match the
    // identity_hash value inserted in createAllTables, because RoomOpenHelper compares the stored
    // row with it when an existing file is opened and rejects a mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Builds the whole schema on an empty file; IF NOT EXISTS makes each statement a no-op when
      // the table or index is already present, so a repeat run does not fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite track the highest id in sqlite_sequence and never reuse an
        // id, even after the row holding it is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Proposition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `proposition` TEXT, `title` TEXT)");
        // Non-unique index, so many rows may share the same proposition text; it only speeds
        // lookups on that column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Proposition_proposition` ON `Proposition` (`proposition`)");
        // Only id and sent are NOT NULL. latitude, longitude and the count columns are TEXT, so
        // SQL comparisons or ORDER BY on them are textual: '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Measurement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `bluetooth` TEXT, `bleCount` TEXT, `wifi` TEXT, `wifiCount` TEXT, `antenna` TEXT, `antennaCount` TEXT, `exposure` TEXT, `timestamp` TEXT, `hash` TEXT, `sent` INTEGER NOT NULL, `simOperator` TEXT, `simMcc` TEXT, `simMnc` TEXT, `networkOperator` TEXT, `networkMcc` TEXT, `networkMnc` TEXT, `simState` TEXT, `board` TEXT, `bootloader` TEXT, `brand` TEXT, `cpuAbi` TEXT, `cpuAbi2` TEXT, `device` TEXT, `display` TEXT, `fingerprint` TEXT, `hardware` TEXT, `host` TEXT, `deviceId` TEXT, `manufacturer` TEXT, `model` TEXT, `product` TEXT, `radio` TEXT, `serial` TEXT, `supported32BitAbis` TEXT, `supported64BitAbis` TEXT, `supportedAbis` TEXT, `tags` TEXT, `time` INTEGER, `type` TEXT)");
        // Unique index: a second row whose hash is also 'abc' violates the constraint, while rows
        // with a NULL hash never collide with each other, so any number of them may exist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Measurement_hash` ON `Measurement` (`hash`)");
        // Plain index on sent so that filtering rows by that flag can use the index instead of
        // scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Measurement_sent` ON `Measurement` (`sent`)");
        // measurement_id is NOT NULL but has no foreign key or index, so SQLite does not check
        // that the Measurement row exists and lookups by it scan the table. Column names here,
        // such as frecuency, must match onValidateSchema exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordWifi` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measurement_id` INTEGER NOT NULL, `ssid` TEXT, `bssid` TEXT, `rssi` TEXT, `capabilities` TEXT, `frecuency` TEXT, `operatorFriendlyName` TEXT, `centerFreq0` TEXT, `centerFreq1` TEXT, `channelWidth` TEXT, `venueName` TEXT)");
        // 48 columns; apart from the two INTEGER keys every value is nullable TEXT, so numeric
        // readings are stored as strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordAntenna` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measurement_id` INTEGER NOT NULL, `cellConnectionStatus` TEXT, `registered` TEXT, `timestampMillis` TEXT, `asuLevel` TEXT, `bitErrorRate` TEXT, `dbm` TEXT, `level` TEXT, `rssi` TEXT, `timingAdvance` TEXT, `arfcn` TEXT, `bsic` TEXT, `cid` TEXT, `lac` TEXT, `mcc` TEXT, `mnc` TEXT, `mobileNetworkOperator` TEXT, `bands` TEXT, `bandwidth` TEXT, `ci` TEXT, `csgIdentity` TEXT, `csgIndicator` TEXT, `homeNodebName` TEXT, `earfcn` TEXT, `pci` TEXT, `tac` TEXT, `cqi` TEXT, `rsrp` TEXT, `rsrq` TEXT, `rssnr` TEXT, `psc` TEXT, `uarfcn` TEXT, `ecNo` TEXT, `basestationId` TEXT, `networkId` TEXT, `latitude` TEXT, `longitude` TEXT, `systemId` TEXT, `cdmaDbm` TEXT, `cdmaEcio` TEXT, `cdmaLevel` TEXT, `evdoDbm` TEXT, `evdoEcio` TEXT, `evdoLevel` TEXT, `evdoSnr` TEXT, `cpid` TEXT, `rscp` TEXT)");
        // paired is the only NOT NULL column besides the keys, so each insert must supply a value
        // for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordBluetooth` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measurement_id` INTEGER NOT NULL, `address` TEXT, `alias` TEXT, `name` TEXT, `paired` INTEGER NOT NULL, `rssi` TEXT, `uuid` TEXT, `type` TEXT, `majorClass` TEXT, `deviceClass` TEXT)");
        // Identity table that RoomOpenHelper reads back on later opens; it holds exactly one row,
        // with id 42.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with id 42 instead of failing on the primary key,
        // so running this again leaves one row holding the current hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11bc6c654b9380deae2c72e3def04825')");
      }

      // Drops the five data tables but not room_master_table, whose single row createAllTables
      // later overwrites. Callbacks are told about the destructive migration only after the tables
      // are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Proposition`");
        _db.execSQL("DROP TABLE IF EXISTS `Measurement`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordWifi`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordAntenna`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordBluetooth`");
        // mCallbacks stays null when no callbacks were registered; the indexed loop calls each
        // registered callback in order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Table creation happens in createAllTables; this hook only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base class first, so the tracker setup and the callbacks
        // below can already reach it through the database object.
        mDatabase = _db;
        // Prepares change tracking on this connection for the five tables listed in
        // createInvalidationTracker, before any user callback runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations touch the schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop leftover FTS content sync triggers before migrating.
        final ArrayList<String> _existingTriggers = new ArrayList<String>();
        // sqlite_master lists every schema object; filtering on type 'trigger' returns only
        // trigger names, in column 0.
        final Cursor _cursor = _db.query(new SimpleSQLiteQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'"));
        try {
          while (_cursor.moveToNext()) {
            _existingTriggers.add(_cursor.getString(0));
          }
        } finally {
          // The cursor is closed in finally even if reading throws, and it is closed before any
          // DROP below, so no read is still open while the schema changes.
          _cursor.close();
        }
        // Names are collected first and dropped afterwards rather than during the scan, because
        // each DROP edits the same sqlite_master table the cursor was reading.
        for (String _triggerName : _existingTriggers) {
          // Only triggers whose names carry this prefix are removed; a trigger with any other name
          // stays in place.
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
          }
        }
      }

      // Builds the expected description of each table, reads the live one and compares them,
      // returning on the first mismatch. Tables are checked in the order Proposition, Measurement,
      // RecordWifi, RecordAntenna, RecordBluetooth, so a failure in one hides any later mismatch.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity equals the table's column count: 3 here, 42 for Measurement, 12 for
        // RecordWifi, 48 for RecordAntenna and 11 for RecordBluetooth.
        final HashMap<String, TableInfo.Column> _columnsProposition = new HashMap<String, TableInfo.Column>(3);
        // Arguments are column name, declared type, NOT NULL flag, position in the primary key (1
        // for the first key column, 0 when not part of the key) and default value (null, as no
        // DEFAULT is declared).
        _columnsProposition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposition.put("proposition", new TableInfo.Column("proposition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProposition.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty set: the DDL declares no foreign keys, so the live table must not have any either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProposition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProposition = new HashSet<TableInfo.Index>(1);
        // Expects a non-unique index with this exact name over the single column proposition,
        // matching the CREATE INDEX in createAllTables.
        _indicesProposition.add(new TableInfo.Index("index_Proposition_proposition", false, Arrays.asList("proposition")));
        final TableInfo _infoProposition = new TableInfo("Proposition", _columnsProposition, _foreignKeysProposition, _indicesProposition);
        // Reads the table's current columns, foreign keys and indices from the open database.
        final TableInfo _existingProposition = TableInfo.read(_db, "Proposition");
        // A difference in any column, key or index fails validation; the message prints both
        // descriptions, expected first and found second, to show which part differs.
        if (! _infoProposition.equals(_existingProposition)) {
          return new RoomOpenHelper.ValidationResult(false, "Proposition(com.nortetia.unigeemf.database.Proposition).\n"
                  + " Expected:\n" + _infoProposition + "\n"
                  + " Found:\n" + _existingProposition);
        }
        final HashMap<String, TableInfo.Column> _columnsMeasurement = new HashMap<String, TableInfo.Column>(42);
        _columnsMeasurement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("bluetooth", new TableInfo.Column("bluetooth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("bleCount", new TableInfo.Column("bleCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("wifi", new TableInfo.Column("wifi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("wifiCount", new TableInfo.Column("wifiCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("antenna", new TableInfo.Column("antenna", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("antennaCount", new TableInfo.Column("antennaCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("exposure", new TableInfo.Column("exposure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true here mirrors NOT NULL on sent in the DDL; if the two disagree, validation fails on
        // every open of an existing file.
        _columnsMeasurement.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("simOperator", new TableInfo.Column("simOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("simMcc", new TableInfo.Column("simMcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("simMnc", new TableInfo.Column("simMnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("networkOperator", new TableInfo.Column("networkOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("networkMcc", new TableInfo.Column("networkMcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("networkMnc", new TableInfo.Column("networkMnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("simState", new TableInfo.Column("simState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("board", new TableInfo.Column("board", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("bootloader", new TableInfo.Column("bootloader", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("cpuAbi", new TableInfo.Column("cpuAbi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("cpuAbi2", new TableInfo.Column("cpuAbi2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("display", new TableInfo.Column("display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("fingerprint", new TableInfo.Column("fingerprint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("hardware", new TableInfo.Column("hardware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("radio", new TableInfo.Column("radio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("serial", new TableInfo.Column("serial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("supported32BitAbis", new TableInfo.Column("supported32BitAbis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("supported64BitAbis", new TableInfo.Column("supported64BitAbis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("supportedAbis", new TableInfo.Column("supportedAbis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time is declared INTEGER and nullable, unlike sent, so both the type and the false flag
        // must stay as in the DDL.
        _columnsMeasurement.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurement = new HashSet<TableInfo.Index>(2);
        // The true flag matches CREATE UNIQUE INDEX; expecting a non-unique index here would fail
        // against a file built by createAllTables.
        _indicesMeasurement.add(new TableInfo.Index("index_Measurement_hash", true, Arrays.asList("hash")));
        _indicesMeasurement.add(new TableInfo.Index("index_Measurement_sent", false, Arrays.asList("sent")));
        final TableInfo _infoMeasurement = new TableInfo("Measurement", _columnsMeasurement, _foreignKeysMeasurement, _indicesMeasurement);
        final TableInfo _existingMeasurement = TableInfo.read(_db, "Measurement");
        if (! _infoMeasurement.equals(_existingMeasurement)) {
          return new RoomOpenHelper.ValidationResult(false, "Measurement(com.nortetia.unigeemf.database.Measurement).\n"
                  + " Expected:\n" + _infoMeasurement + "\n"
                  + " Found:\n" + _existingMeasurement);
        }
        // RecordWifi expects 12 columns: the two INTEGER keys plus ten nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsRecordWifi = new HashMap<String, TableInfo.Column>(12);
        _columnsRecordWifi.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // measurement_id is INTEGER NOT NULL with no primary key position, matching the DDL.
        _columnsRecordWifi.put("measurement_id", new TableInfo.Column("measurement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("bssid", new TableInfo.Column("bssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("rssi", new TableInfo.Column("rssi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("capabilities", new TableInfo.Column("capabilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("frecuency", new TableInfo.Column("frecuency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("operatorFriendlyName", new TableInfo.Column("operatorFriendlyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("centerFreq0", new TableInfo.Column("centerFreq0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("centerFreq1", new TableInfo.Column("centerFreq1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("channelWidth", new TableInfo.Column("channelWidth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWifi.put("venueName", new TableInfo.Column("venueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordWifi = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected, so adding an index to the RecordWifi DDL also requires adding
        // it here.
        final HashSet<TableInfo.Index> _indicesRecordWifi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordWifi = new TableInfo("RecordWifi", _columnsRecordWifi, _foreignKeysRecordWifi, _indicesRecordWifi);
        final TableInfo _existingRecordWifi = TableInfo.read(_db, "RecordWifi");
        if (! _infoRecordWifi.equals(_existingRecordWifi)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordWifi(com.nortetia.unigeemf.database.RecordWifi).\n"
                  + " Expected:\n" + _infoRecordWifi + "\n"
                  + " Found:\n" + _existingRecordWifi);
        }
        // RecordAntenna expects 48 columns, the widest table in the schema.
        final HashMap<String, TableInfo.Column> _columnsRecordAntenna = new HashMap<String, TableInfo.Column>(48);
        _columnsRecordAntenna.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("measurement_id", new TableInfo.Column("measurement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("cellConnectionStatus", new TableInfo.Column("cellConnectionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("registered", new TableInfo.Column("registered", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("timestampMillis", new TableInfo.Column("timestampMillis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("asuLevel", new TableInfo.Column("asuLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("bitErrorRate", new TableInfo.Column("bitErrorRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("dbm", new TableInfo.Column("dbm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("rssi", new TableInfo.Column("rssi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("timingAdvance", new TableInfo.Column("timingAdvance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("arfcn", new TableInfo.Column("arfcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("bsic", new TableInfo.Column("bsic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("lac", new TableInfo.Column("lac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("mcc", new TableInfo.Column("mcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("mnc", new TableInfo.Column("mnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("mobileNetworkOperator", new TableInfo.Column("mobileNetworkOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("bands", new TableInfo.Column("bands", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("bandwidth", new TableInfo.Column("bandwidth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("ci", new TableInfo.Column("ci", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("csgIdentity", new TableInfo.Column("csgIdentity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("csgIndicator", new TableInfo.Column("csgIndicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("homeNodebName", new TableInfo.Column("homeNodebName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("earfcn", new TableInfo.Column("earfcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("pci", new TableInfo.Column("pci", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("tac", new TableInfo.Column("tac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("cqi", new TableInfo.Column("cqi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("rsrp", new TableInfo.Column("rsrp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("rsrq", new TableInfo.Column("rsrq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("rssnr", new TableInfo.Column("rssnr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("psc", new TableInfo.Column("psc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("uarfcn", new TableInfo.Column("uarfcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("ecNo", new TableInfo.Column("ecNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("basestationId", new TableInfo.Column("basestationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("networkId", new TableInfo.Column("networkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("systemId", new TableInfo.Column("systemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("cdmaDbm", new TableInfo.Column("cdmaDbm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("cdmaEcio", new TableInfo.Column("cdmaEcio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("cdmaLevel", new TableInfo.Column("cdmaLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("evdoDbm", new TableInfo.Column("evdoDbm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("evdoEcio", new TableInfo.Column("evdoEcio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("evdoLevel", new TableInfo.Column("evdoLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("evdoSnr", new TableInfo.Column("evdoSnr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("cpid", new TableInfo.Column("cpid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordAntenna.put("rscp", new TableInfo.Column("rscp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordAntenna = new HashSet<TableInfo.ForeignKey>(0);
        // Empty index and foreign-key sets, matching the DDL, which declares neither for this
        // table.
        final HashSet<TableInfo.Index> _indicesRecordAntenna = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordAntenna = new TableInfo("RecordAntenna", _columnsRecordAntenna, _foreignKeysRecordAntenna, _indicesRecordAntenna);
        final TableInfo _existingRecordAntenna = TableInfo.read(_db, "RecordAntenna");
        if (! _infoRecordAntenna.equals(_existingRecordAntenna)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordAntenna(com.nortetia.unigeemf.database.RecordAntenna).\n"
                  + " Expected:\n" + _infoRecordAntenna + "\n"
                  + " Found:\n" + _existingRecordAntenna);
        }
        // RecordBluetooth expects 11 columns.
        final HashMap<String, TableInfo.Column> _columnsRecordBluetooth = new HashMap<String, TableInfo.Column>(11);
        _columnsRecordBluetooth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBluetooth.put("measurement_id", new TableInfo.Column("measurement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBluetooth.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBluetooth.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBluetooth.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // paired is the one NOT NULL INTEGER besides the keys, matching the DDL.
        _columnsRecordBluetooth.put("paired", new TableInfo.Column("paired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBluetooth.put("rssi", new TableInfo.Column("rssi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBluetooth.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBluetooth.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBluetooth.put("majorClass", new TableInfo.Column("majorClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBluetooth.put("deviceClass", new TableInfo.Column("deviceClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordBluetooth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordBluetooth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordBluetooth = new TableInfo("RecordBluetooth", _columnsRecordBluetooth, _foreignKeysRecordBluetooth, _indicesRecordBluetooth);
        final TableInfo _existingRecordBluetooth = TableInfo.read(_db, "RecordBluetooth");
        if (! _infoRecordBluetooth.equals(_existingRecordBluetooth)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordBluetooth(com.nortetia.unigeemf.database.RecordBluetooth).\n"
                  + " Expected:\n" + _infoRecordBluetooth + "\n"
                  + " Found:\n" + _existingRecordBluetooth);
        }
        // Reached only when all five tables matched; no message is needed on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to run after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "11bc6c654b9380deae2c72e3def04825", "ea77434adc3dad3b4e5ab55646e6239e");
    // Names the file and attaches the delegate callback; a null name, as with the platform helper,
    // yields an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper class; the base database
    // opens connections through the returned helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose writes should notify observers.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema defines no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list gets no change notifications, so a new table must be added
    // here as well as in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Proposition","Measurement","RecordWifi","RecordAntenna","RecordBluetooth");
  }

  /**
   * Deletes every row from the five tables in one transaction, then checkpoints the write-ahead
   * log and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes form one transaction, so either all tables end up empty or, if one
      // statement throws, none of them change.
      super.beginTransaction();
      // DELETE does not reset sqlite_sequence, so after clearing, new Proposition ids continue
      // above the highest id ever issued rather than starting again at 1.
      _db.execSQL("DELETE FROM `Proposition`");
      _db.execSQL("DELETE FROM `Measurement`");
      _db.execSQL("DELETE FROM `RecordWifi`");
      _db.execSQL("DELETE FROM `RecordAntenna`");
      _db.execSQL("DELETE FROM `RecordBluetooth`");
      // Without this mark, endTransaction rolls back all five deletes.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, even when a delete throws.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log contents into the main file; the returned cursor
      // is closed at once because only the side effect matters.
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM cannot run inside a transaction, so when the caller already holds an outer
      // transaction the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: one PropositionDao_Impl per database object, built on first use.
   */
  @Override
  public PropositionDao getPropositionDao() {
    // Fast path with no lock once the field is set; volatile makes this read see the finished
    // object.
    if (_propositionDao != null) {
      return _propositionDao;
    } else {
      // The lock is this database object, shared by all five getters, so creating one DAO briefly
      // blocks first calls to the others.
      synchronized(this) {
        // Checked again under the lock: if two threads both saw null, only the first constructs
        // the DAO and the second returns that same instance.
        if(_propositionDao == null) {
          _propositionDao = new PropositionDao_Impl(this);
        }
        return _propositionDao;
      }
    }
  }

  /**
   * Same lazy, set-once pattern as getPropositionDao, for the Measurement DAO.
   */
  @Override
  public MeasurementDao getMeasurementDao() {
    if (_measurementDao != null) {
      return _measurementDao;
    } else {
      synchronized(this) {
        if(_measurementDao == null) {
          _measurementDao = new MeasurementDao_Impl(this);
        }
        return _measurementDao;
      }
    }
  }

  /**
   * Same lazy, set-once pattern, for the RecordWifi DAO.
   */
  @Override
  public RecordWifiDao getRecordWifiDao() {
    if (_recordWifiDao != null) {
      return _recordWifiDao;
    } else {
      synchronized(this) {
        if(_recordWifiDao == null) {
          _recordWifiDao = new RecordWifiDao_Impl(this);
        }
        return _recordWifiDao;
      }
    }
  }

  /**
   * Same lazy, set-once pattern, for the RecordAntenna DAO.
   */
  @Override
  public RecordAntennaDao getRecordAntennaDao() {
    if (_recordAntennaDao != null) {
      return _recordAntennaDao;
    } else {
      synchronized(this) {
        if(_recordAntennaDao == null) {
          _recordAntennaDao = new RecordAntennaDao_Impl(this);
        }
        return _recordAntennaDao;
      }
    }
  }

  /**
   * Same lazy, set-once pattern, for the RecordBluetooth DAO.
   */
  @Override
  public RecordBluetoothDao getRecordBluetoothDao() {
    if (_recordBluetoothDao != null) {
      return _recordBluetoothDao;
    } else {
      synchronized(this) {
        if(_recordBluetoothDao == null) {
          _recordBluetoothDao = new RecordBluetoothDao_Impl(this);
        }
        return _recordBluetoothDao;
      }
    }
  }
}
