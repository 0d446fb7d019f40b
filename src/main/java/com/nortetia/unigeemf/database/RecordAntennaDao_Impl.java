/*
 * Stores and loads RecordAntenna rows through a Room database handle and maps each entity field to
 * one column of the RecordAntenna table. An insertion adapter built once in the constructor holds
 * the INSERT statement and the binder, and insertAll runs it inside a single transaction.
 * findAllById runs a SELECT filtered by measurement_id and copies every column of each row back
 * onto a new RecordAntenna. Three places follow one column list: the INSERT text, the bind
 * positions and the cursor mapping. Adding or renaming a column therefore means editing all three
 * together, or inserts bind to the wrong column and reads throw.
 */
package com.nortetia.unigeemf.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecordAntennaDao_Impl implements RecordAntennaDao {
  /**
   * Database handle shared by both DAO methods; all transactions and queries in this class go
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Created once per DAO instance so the INSERT statement and its binder are reused for every
   * entity that insertAll writes.
   */
  private final EntityInsertionAdapter<RecordAntenna> __insertionAdapterOfRecordAntenna;

  /**
   * Builds the insertion adapter on the same database as the queries, so inserts and reads see the
   * same connection and transactions.
   */
  public RecordAntennaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordAntenna = new EntityInsertionAdapter<RecordAntenna>(__db) {
      @Override
      public String createQuery() {
        // The 48 placeholders line up one to one with the 48 listed columns, and bind fills them
        // by 1-based position. OR IGNORE makes SQLite skip a row that breaks a constraint, such as
        // a duplicate key, instead of failing the whole insert. nullif(?, 0) turns a bound id of 0
        // into NULL, so an entity whose id was never set is stored with a NULL key, and the schema
        // decides what that yields.
        return "INSERT OR IGNORE INTO `RecordAntenna` (`id`,`measurement_id`,`cellConnectionStatus`,`registered`,`timestampMillis`,`asuLevel`,`bitErrorRate`,`dbm`,`level`,`rssi`,`timingAdvance`,`arfcn`,`bsic`,`cid`,`lac`,`mcc`,`mnc`,`mobileNetworkOperator`,`bands`,`bandwidth`,`ci`,`csgIdentity`,`csgIndicator`,`homeNodebName`,`earfcn`,`pci`,`tac`,`cqi`,`rsrp`,`rsrq`,`rssnr`,`psc`,`uarfcn`,`ecNo`,`basestationId`,`networkId`,`latitude`,`longitude`,`systemId`,`cdmaDbm`,`cdmaEcio`,`cdmaLevel`,`evdoDbm`,`evdoEcio`,`evdoLevel`,`evdoSnr`,`cpid`,`rscp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordAntenna value) {
        // id and measurement id are bound as longs with no null check. An id of 0 reaches nullif
        // in the SQL and is stored as NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMeasurementId());
        // Every text column uses the same pattern: a null getter result binds SQL NULL, otherwise
        // the string is bound as is. Reading it back through getString then yields null again, so
        // null survives a round trip.
        if (value.getCellConnectionStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCellConnectionStatus());
        }
        if (value.getRegistered() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegistered());
        }
        if (value.getTimestampMillis() == null) {
          stmt.bindNull(5);
        } else {
          // The timestamp is stored as text, not as a number, so ordering by this column in SQL
          // would compare strings rather than times.
          stmt.bindString(5, value.getTimestampMillis());
        }
        if (value.getAsuLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAsuLevel());
        }
        if (value.getBitErrorRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBitErrorRate());
        }
        if (value.getDbm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDbm());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLevel());
        }
        if (value.getRssi() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRssi());
        }
        if (value.getTimingAdvance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTimingAdvance());
        }
        if (value.getArfcn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getArfcn());
        }
        if (value.getBsic() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBsic());
        }
        if (value.getCid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCid());
        }
        if (value.getLac() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLac());
        }
        if (value.getMcc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMcc());
        }
        if (value.getMnc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMnc());
        }
        if (value.getMobileNetworkOperator() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobileNetworkOperator());
        }
        if (value.getBands() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBands());
        }
        if (value.getBandwidth() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBandwidth());
        }
        if (value.getCi() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCi());
        }
        if (value.getCsgIdentity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCsgIdentity());
        }
        if (value.getCsgIndicator() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCsgIndicator());
        }
        if (value.getHomeNodebName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHomeNodebName());
        }
        if (value.getEarfcn() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEarfcn());
        }
        if (value.getPci() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPci());
        }
        if (value.getTac() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTac());
        }
        if (value.getCqi() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCqi());
        }
        if (value.getRsrp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRsrp());
        }
        if (value.getRsrq() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRsrq());
        }
        if (value.getRssnr() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRssnr());
        }
        if (value.getPsc() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPsc());
        }
        if (value.getUarfcn() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getUarfcn());
        }
        if (value.getEcNo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEcNo());
        }
        if (value.getBasestationId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBasestationId());
        }
        if (value.getNetworkId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getNetworkId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(37);
        } else {
          // Coordinates are also bound as strings, so whatever formatting the entity holds is what
          // gets stored and later returned.
          stmt.bindString(37, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLongitude());
        }
        if (value.getSystemId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSystemId());
        }
        if (value.getCdmaDbm() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getCdmaDbm());
        }
        if (value.getCdmaEcio() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCdmaEcio());
        }
        if (value.getCdmaLevel() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCdmaLevel());
        }
        if (value.getEvdoDbm() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getEvdoDbm());
        }
        if (value.getEvdoEcio() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEvdoEcio());
        }
        if (value.getEvdoLevel() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getEvdoLevel());
        }
        if (value.getEvdoSnr() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getEvdoSnr());
        }
        if (value.getCpid() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCpid());
        }
        if (value.getRscp() == null) {
          stmt.bindNull(48);
        } else {
          // Position 48 is the last placeholder; a new column would need a new position here, a
          // new entry in the INSERT text and a new cursor mapping in findAllById.
          stmt.bindString(48, value.getRscp());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<RecordAntenna> recordAntennae) {
    // Room check that fails fast when this blocking call is made from inside a
    // coroutine-suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element in list order with the shared statement; rows skipped by OR IGNORE do
      // not raise an error and do not abort the rest.
      __insertionAdapterOfRecordAntenna.insert(recordAntennae);
      // Marks the transaction for commit only after every insert returned; an exception skips this
      // line, so endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction in finally, so a failure cannot leave it open on this
      // connection.
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordAntenna> findAllById(final long measurementId) {
    final String _sql = "SELECT * FROM RecordAntenna WHERE measurement_id = (?)";
    // Takes a pooled query object sized for one argument; it must be released in the finally block
    // so it can return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the measurement id to the single (?) placeholder at position 1.
    _statement.bindLong(_argIndex, measurementId);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database without a cancellation signal; the cursor must be
    // closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves each column position once before the loop instead of once per row.
      // getColumnIndexOrThrow throws if the table lacks a column, so a schema that drops or
      // renames a column fails here rather than silently returning nulls.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_id");
      final int _cursorIndexOfCellConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cellConnectionStatus");
      final int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
      final int _cursorIndexOfTimestampMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampMillis");
      final int _cursorIndexOfAsuLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "asuLevel");
      final int _cursorIndexOfBitErrorRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitErrorRate");
      final int _cursorIndexOfDbm = CursorUtil.getColumnIndexOrThrow(_cursor, "dbm");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfTimingAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "timingAdvance");
      final int _cursorIndexOfArfcn = CursorUtil.getColumnIndexOrThrow(_cursor, "arfcn");
      final int _cursorIndexOfBsic = CursorUtil.getColumnIndexOrThrow(_cursor, "bsic");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfLac = CursorUtil.getColumnIndexOrThrow(_cursor, "lac");
      final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
      final int _cursorIndexOfMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
      final int _cursorIndexOfMobileNetworkOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNetworkOperator");
      final int _cursorIndexOfBands = CursorUtil.getColumnIndexOrThrow(_cursor, "bands");
      final int _cursorIndexOfBandwidth = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      final int _cursorIndexOfCi = CursorUtil.getColumnIndexOrThrow(_cursor, "ci");
      final int _cursorIndexOfCsgIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "csgIdentity");
      final int _cursorIndexOfCsgIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "csgIndicator");
      final int _cursorIndexOfHomeNodebName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeNodebName");
      final int _cursorIndexOfEarfcn = CursorUtil.getColumnIndexOrThrow(_cursor, "earfcn");
      final int _cursorIndexOfPci = CursorUtil.getColumnIndexOrThrow(_cursor, "pci");
      final int _cursorIndexOfTac = CursorUtil.getColumnIndexOrThrow(_cursor, "tac");
      final int _cursorIndexOfCqi = CursorUtil.getColumnIndexOrThrow(_cursor, "cqi");
      final int _cursorIndexOfRsrp = CursorUtil.getColumnIndexOrThrow(_cursor, "rsrp");
      final int _cursorIndexOfRsrq = CursorUtil.getColumnIndexOrThrow(_cursor, "rsrq");
      final int _cursorIndexOfRssnr = CursorUtil.getColumnIndexOrThrow(_cursor, "rssnr");
      final int _cursorIndexOfPsc = CursorUtil.getColumnIndexOrThrow(_cursor, "psc");
      final int _cursorIndexOfUarfcn = CursorUtil.getColumnIndexOrThrow(_cursor, "uarfcn");
      final int _cursorIndexOfEcNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ecNo");
      final int _cursorIndexOfBasestationId = CursorUtil.getColumnIndexOrThrow(_cursor, "basestationId");
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfCdmaDbm = CursorUtil.getColumnIndexOrThrow(_cursor, "cdmaDbm");
      final int _cursorIndexOfCdmaEcio = CursorUtil.getColumnIndexOrThrow(_cursor, "cdmaEcio");
      final int _cursorIndexOfCdmaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cdmaLevel");
      final int _cursorIndexOfEvdoDbm = CursorUtil.getColumnIndexOrThrow(_cursor, "evdoDbm");
      final int _cursorIndexOfEvdoEcio = CursorUtil.getColumnIndexOrThrow(_cursor, "evdoEcio");
      final int _cursorIndexOfEvdoLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "evdoLevel");
      final int _cursorIndexOfEvdoSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "evdoSnr");
      final int _cursorIndexOfCpid = CursorUtil.getColumnIndexOrThrow(_cursor, "cpid");
      final int _cursorIndexOfRscp = CursorUtil.getColumnIndexOrThrow(_cursor, "rscp");
      // Sizes the list to the row count so it does not grow while filling; a query with no matches
      // returns this empty list, never null.
      final List<RecordAntenna> _result = new ArrayList<RecordAntenna>(_cursor.getCount());
      // One RecordAntenna per row, built with the no-argument constructor and filled through its
      // setters in the same column order used for binding.
      while (_cursor.moveToNext()) {
        final RecordAntenna _item;
        _item = new RecordAntenna();
        final long _tmpId;
        // id and measurement id are read with getLong to match how they were bound.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpMeasurementId;
        _tmpMeasurementId = _cursor.getLong(_cursorIndexOfMeasurementId);
        _item.setMeasurementId(_tmpMeasurementId);
        final String _tmpCellConnectionStatus;
        // Text columns are read with getString, which returns null for SQL NULL, matching the
        // nulls written by bind.
        _tmpCellConnectionStatus = _cursor.getString(_cursorIndexOfCellConnectionStatus);
        _item.setCellConnectionStatus(_tmpCellConnectionStatus);
        final String _tmpRegistered;
        _tmpRegistered = _cursor.getString(_cursorIndexOfRegistered);
        _item.setRegistered(_tmpRegistered);
        final String _tmpTimestampMillis;
        _tmpTimestampMillis = _cursor.getString(_cursorIndexOfTimestampMillis);
        _item.setTimestampMillis(_tmpTimestampMillis);
        final String _tmpAsuLevel;
        _tmpAsuLevel = _cursor.getString(_cursorIndexOfAsuLevel);
        _item.setAsuLevel(_tmpAsuLevel);
        final String _tmpBitErrorRate;
        _tmpBitErrorRate = _cursor.getString(_cursorIndexOfBitErrorRate);
        _item.setBitErrorRate(_tmpBitErrorRate);
        final String _tmpDbm;
        _tmpDbm = _cursor.getString(_cursorIndexOfDbm);
        _item.setDbm(_tmpDbm);
        final String _tmpLevel;
        _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpRssi;
        _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
        _item.setRssi(_tmpRssi);
        final String _tmpTimingAdvance;
        _tmpTimingAdvance = _cursor.getString(_cursorIndexOfTimingAdvance);
        _item.setTimingAdvance(_tmpTimingAdvance);
        final String _tmpArfcn;
        _tmpArfcn = _cursor.getString(_cursorIndexOfArfcn);
        _item.setArfcn(_tmpArfcn);
        final String _tmpBsic;
        _tmpBsic = _cursor.getString(_cursorIndexOfBsic);
        _item.setBsic(_tmpBsic);
        final String _tmpCid;
        _tmpCid = _cursor.getString(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final String _tmpLac;
        _tmpLac = _cursor.getString(_cursorIndexOfLac);
        _item.setLac(_tmpLac);
        final String _tmpMcc;
        _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
        _item.setMcc(_tmpMcc);
        final String _tmpMnc;
        _tmpMnc = _cursor.getString(_cursorIndexOfMnc);
        _item.setMnc(_tmpMnc);
        final String _tmpMobileNetworkOperator;
        _tmpMobileNetworkOperator = _cursor.getString(_cursorIndexOfMobileNetworkOperator);
        _item.setMobileNetworkOperator(_tmpMobileNetworkOperator);
        final String _tmpBands;
        _tmpBands = _cursor.getString(_cursorIndexOfBands);
        _item.setBands(_tmpBands);
        final String _tmpBandwidth;
        _tmpBandwidth = _cursor.getString(_cursorIndexOfBandwidth);
        _item.setBandwidth(_tmpBandwidth);
        final String _tmpCi;
        _tmpCi = _cursor.getString(_cursorIndexOfCi);
        _item.setCi(_tmpCi);
        final String _tmpCsgIdentity;
        _tmpCsgIdentity = _cursor.getString(_cursorIndexOfCsgIdentity);
        _item.setCsgIdentity(_tmpCsgIdentity);
        final String _tmpCsgIndicator;
        _tmpCsgIndicator = _cursor.getString(_cursorIndexOfCsgIndicator);
        _item.setCsgIndicator(_tmpCsgIndicator);
        final String _tmpHomeNodebName;
        _tmpHomeNodebName = _cursor.getString(_cursorIndexOfHomeNodebName);
        _item.setHomeNodebName(_tmpHomeNodebName);
        final String _tmpEarfcn;
        _tmpEarfcn = _cursor.getString(_cursorIndexOfEarfcn);
        _item.setEarfcn(_tmpEarfcn);
        final String _tmpPci;
        _tmpPci = _cursor.getString(_cursorIndexOfPci);
        _item.setPci(_tmpPci);
        final String _tmpTac;
        _tmpTac = _cursor.getString(_cursorIndexOfTac);
        _item.setTac(_tmpTac);
        final String _tmpCqi;
        _tmpCqi = _cursor.getString(_cursorIndexOfCqi);
        _item.setCqi(_tmpCqi);
        final String _tmpRsrp;
        _tmpRsrp = _cursor.getString(_cursorIndexOfRsrp);
        _item.setRsrp(_tmpRsrp);
        final String _tmpRsrq;
        _tmpRsrq = _cursor.getString(_cursorIndexOfRsrq);
        _item.setRsrq(_tmpRsrq);
        final String _tmpRssnr;
        _tmpRssnr = _cursor.getString(_cursorIndexOfRssnr);
        _item.setRssnr(_tmpRssnr);
        final String _tmpPsc;
        _tmpPsc = _cursor.getString(_cursorIndexOfPsc);
        _item.setPsc(_tmpPsc);
        final String _tmpUarfcn;
        _tmpUarfcn = _cursor.getString(_cursorIndexOfUarfcn);
        _item.setUarfcn(_tmpUarfcn);
        final String _tmpEcNo;
        _tmpEcNo = _cursor.getString(_cursorIndexOfEcNo);
        _item.setEcNo(_tmpEcNo);
        final String _tmpBasestationId;
        _tmpBasestationId = _cursor.getString(_cursorIndexOfBasestationId);
        _item.setBasestationId(_tmpBasestationId);
        final String _tmpNetworkId;
        _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
        _item.setNetworkId(_tmpNetworkId);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSystemId;
        _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
        _item.setSystemId(_tmpSystemId);
        final String _tmpCdmaDbm;
        _tmpCdmaDbm = _cursor.getString(_cursorIndexOfCdmaDbm);
        _item.setCdmaDbm(_tmpCdmaDbm);
        final String _tmpCdmaEcio;
        _tmpCdmaEcio = _cursor.getString(_cursorIndexOfCdmaEcio);
        _item.setCdmaEcio(_tmpCdmaEcio);
        final String _tmpCdmaLevel;
        _tmpCdmaLevel = _cursor.getString(_cursorIndexOfCdmaLevel);
        _item.setCdmaLevel(_tmpCdmaLevel);
        final String _tmpEvdoDbm;
        _tmpEvdoDbm = _cursor.getString(_cursorIndexOfEvdoDbm);
        _item.setEvdoDbm(_tmpEvdoDbm);
        final String _tmpEvdoEcio;
        _tmpEvdoEcio = _cursor.getString(_cursorIndexOfEvdoEcio);
        _item.setEvdoEcio(_tmpEvdoEcio);
        final String _tmpEvdoLevel;
        _tmpEvdoLevel = _cursor.getString(_cursorIndexOfEvdoLevel);
        _item.setEvdoLevel(_tmpEvdoLevel);
        final String _tmpEvdoSnr;
        _tmpEvdoSnr = _cursor.getString(_cursorIndexOfEvdoSnr);
        _item.setEvdoSnr(_tmpEvdoSnr);
        final String _tmpCpid;
        _tmpCpid = _cursor.getString(_cursorIndexOfCpid);
        _item.setCpid(_tmpCpid);
        final String _tmpRscp;
        _tmpRscp = _cursor.getString(_cursorIndexOfRscp);
        _item.setRscp(_tmpRscp);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block still closes the cursor and
      // releases the query before the caller receives it.
      return _result;
    } finally {
      // Closes the cursor before releasing the query object, on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }
}
