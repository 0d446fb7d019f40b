/*
 * Saves and reads RecordWifi rows through Room on the supplied RoomDatabase. The constructor
 * prepares a single insertion adapter whose statement lists twelve columns, and its bind method
 * fills them from the object's getters in that order. insertAll feeds a whole list through it in
 * one transaction. findAllById selects the rows for one measurement_id and rebuilds each object
 * column by column with its setters. Every field apart from id and measurement_id is text, and
 * each nullable one is bound as NULL when absent.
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

public final class RecordWifiDao_Impl implements RecordWifiDao {
  private final RoomDatabase __db;

  /**
   * Created once and shared by all insertAll calls; it holds the INSERT statement and its binding.
   */
  private final EntityInsertionAdapter<RecordWifi> __insertionAdapterOfRecordWifi;

  public RecordWifiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordWifi = new EntityInsertionAdapter<RecordWifi>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE drops a row that hits a constraint conflict while the rest of the list still
        // inserts, and nullif(?, 0) means a RecordWifi whose id is 0 is written with a NULL id.
        return "INSERT OR IGNORE INTO `RecordWifi` (`id`,`measurement_id`,`ssid`,`bssid`,`rssi`,`capabilities`,`frecuency`,`operatorFriendlyName`,`centerFreq0`,`centerFreq1`,`channelWidth`,`venueName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordWifi value) {
        // Index 1 is id and index 2 is measurement_id, followed by the text fields in the exact
        // order of createQuery's column list, so the two must change together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMeasurementId());
        // Each text field is tested for null so that an absent value is stored as SQL NULL.
        if (value.getSsid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsid());
        }
        if (value.getBssid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBssid());
        }
        if (value.getRssi() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRssi());
        }
        if (value.getCapabilities() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCapabilities());
        }
        if (value.getFrecuency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrecuency());
        }
        if (value.getOperatorFriendlyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOperatorFriendlyName());
        }
        if (value.getCenterFreq0() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCenterFreq0());
        }
        if (value.getCenterFreq1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCenterFreq1());
        }
        if (value.getChannelWidth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChannelWidth());
        }
        if (value.getVenueName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVenueName());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<RecordWifi> recordWifis) {
    // Room guard run before the blocking write; it fails if the caller is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: a throw from insert skips setTransactionSuccessful,
    // so endTransaction rolls back every row already written, and an empty list just commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordWifi.insert(recordWifis);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordWifi> findAllById(final long measurementId) {
    final String _sql = "SELECT * FROM RecordWifi WHERE measurement_id = (?)";
    // Pooled query with one bind slot; the release call in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // measurementId fills the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, measurementId);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false means the cursor is not copied and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, so the column order of SELECT * does not matter,
      // and a renamed column fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_id");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfFrecuency = CursorUtil.getColumnIndexOrThrow(_cursor, "frecuency");
      final int _cursorIndexOfOperatorFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorFriendlyName");
      final int _cursorIndexOfCenterFreq0 = CursorUtil.getColumnIndexOrThrow(_cursor, "centerFreq0");
      final int _cursorIndexOfCenterFreq1 = CursorUtil.getColumnIndexOrThrow(_cursor, "centerFreq1");
      final int _cursorIndexOfChannelWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "channelWidth");
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
      // Presized to the row count; with no matching rows the loop never runs and an empty list is
      // returned.
      final List<RecordWifi> _result = new ArrayList<RecordWifi>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecordWifi _item;
        // Each row gets a fresh RecordWifi filled field by field through its setters.
        _item = new RecordWifi();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpMeasurementId;
        _tmpMeasurementId = _cursor.getLong(_cursorIndexOfMeasurementId);
        _item.setMeasurementId(_tmpMeasurementId);
        final String _tmpSsid;
        _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        _item.setSsid(_tmpSsid);
        final String _tmpBssid;
        _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
        _item.setBssid(_tmpBssid);
        final String _tmpRssi;
        _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
        _item.setRssi(_tmpRssi);
        final String _tmpCapabilities;
        _tmpCapabilities = _cursor.getString(_cursorIndexOfCapabilities);
        _item.setCapabilities(_tmpCapabilities);
        final String _tmpFrecuency;
        _tmpFrecuency = _cursor.getString(_cursorIndexOfFrecuency);
        _item.setFrecuency(_tmpFrecuency);
        final String _tmpOperatorFriendlyName;
        _tmpOperatorFriendlyName = _cursor.getString(_cursorIndexOfOperatorFriendlyName);
        _item.setOperatorFriendlyName(_tmpOperatorFriendlyName);
        final String _tmpCenterFreq0;
        _tmpCenterFreq0 = _cursor.getString(_cursorIndexOfCenterFreq0);
        _item.setCenterFreq0(_tmpCenterFreq0);
        final String _tmpCenterFreq1;
        _tmpCenterFreq1 = _cursor.getString(_cursorIndexOfCenterFreq1);
        _item.setCenterFreq1(_tmpCenterFreq1);
        final String _tmpChannelWidth;
        _tmpChannelWidth = _cursor.getString(_cursorIndexOfChannelWidth);
        _item.setChannelWidth(_tmpChannelWidth);
        final String _tmpVenueName;
        _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        _item.setVenueName(_tmpVenueName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release always run, even when reading throws, so the cursor and the pooled query
      // are not leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
