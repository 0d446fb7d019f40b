package com.nortetia.unigeemf.database;

import a.s.c_2;
import a.s.h;
import a.s.j;
import a.s.o.b_2;
import a.u.a.f_2;
import a.u.a.g.e_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores and reads RecordWifi rows. The column list in createQuery, bind indexes 1 to 12 and the
 * names read in findAllById must stay in the same order and spelling, including "frecuency".
 */
public final class RecordWifiDao_Impl implements RecordWifiDao {
  private final h __db;

  private final c_2<RecordWifi> __insertionAdapterOfRecordWifi;

  public RecordWifiDao_Impl(h __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordWifi = new c_2<RecordWifi>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE makes SQLite silently drop a row that violates a constraint, so a batch
        // with a duplicate does not fail. nullif(?, 0) stores an id of 0 as NULL; a nonzero id
        // such as 42 is stored unchanged.
        return "INSERT OR IGNORE INTO `RecordWifi` (`id`,`measurement_id`,`ssid`,`bssid`,`rssi`,`capabilities`,`frecuency`,`operatorFriendlyName`,`centerFreq0`,`centerFreq1`,`channelWidth`,`venueName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, RecordWifi value) {
        final e_2 program = (e_2) stmt;
        program.b.bindLong(1, value.getId());
        program.b.bindLong(2, value.getMeasurementId());
        if (value.getSsid() == null) {
          program.b.bindNull(3);
        } else {
          program.b.bindString(3, value.getSsid());
        }
        if (value.getBssid() == null) {
          program.b.bindNull(4);
        } else {
          program.b.bindString(4, value.getBssid());
        }
        if (value.getRssi() == null) {
          program.b.bindNull(5);
        } else {
          program.b.bindString(5, value.getRssi());
        }
        if (value.getCapabilities() == null) {
          program.b.bindNull(6);
        } else {
          program.b.bindString(6, value.getCapabilities());
        }
        if (value.getFrecuency() == null) {
          program.b.bindNull(7);
        } else {
          program.b.bindString(7, value.getFrecuency());
        }
        if (value.getOperatorFriendlyName() == null) {
          program.b.bindNull(8);
        } else {
          program.b.bindString(8, value.getOperatorFriendlyName());
        }
        if (value.getCenterFreq0() == null) {
          program.b.bindNull(9);
        } else {
          program.b.bindString(9, value.getCenterFreq0());
        }
        if (value.getCenterFreq1() == null) {
          program.b.bindNull(10);
        } else {
          program.b.bindString(10, value.getCenterFreq1());
        }
        if (value.getChannelWidth() == null) {
          program.b.bindNull(11);
        } else {
          program.b.bindString(11, value.getChannelWidth());
        }
        if (value.getVenueName() == null) {
          program.b.bindNull(12);
        } else {
          program.b.bindString(12, value.getVenueName());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<RecordWifi> RecordWifis) {
    // setTransactionSuccessful runs only after the whole list is inserted without throwing.
    // endTransaction always runs from finally. An empty list still opens and closes a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordWifi.insert(RecordWifis);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordWifi> findAllById(final long id_measurement) {
    // Returns every record of one measurement. There is no ORDER BY, so callers must not rely on
    // row order. With no matching rows the result is an empty list, never null.
    final String _sql = "SELECT * FROM RecordWifi WHERE measurement_id = (?)";
    final j _statement = j.l(_sql, 1);
    int _argIndex = 1;
    _statement.m(_argIndex, id_measurement);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.a(__db, _statement, false, null);
    try {
      // Each column position is resolved once by name, before the loop, and then reused for every
      // row.
      final int _cursorIndexOfId = a.h.b.f_2.B(_cursor, "id");
      final int _cursorIndexOfMeasurementId = a.h.b.f_2.B(_cursor, "measurement_id");
      final int _cursorIndexOfSsid = a.h.b.f_2.B(_cursor, "ssid");
      final int _cursorIndexOfBssid = a.h.b.f_2.B(_cursor, "bssid");
      final int _cursorIndexOfRssi = a.h.b.f_2.B(_cursor, "rssi");
      final int _cursorIndexOfCapabilities = a.h.b.f_2.B(_cursor, "capabilities");
      final int _cursorIndexOfFrecuency = a.h.b.f_2.B(_cursor, "frecuency");
      final int _cursorIndexOfOperatorFriendlyName = a.h.b.f_2.B(_cursor, "operatorFriendlyName");
      final int _cursorIndexOfCenterFreq0 = a.h.b.f_2.B(_cursor, "centerFreq0");
      final int _cursorIndexOfCenterFreq1 = a.h.b.f_2.B(_cursor, "centerFreq1");
      final int _cursorIndexOfChannelWidth = a.h.b.f_2.B(_cursor, "channelWidth");
      final int _cursorIndexOfVenueName = a.h.b.f_2.B(_cursor, "venueName");
      // The list is presized to the row count, so adding rows does not grow it.
      final List<RecordWifi> _result = new ArrayList<RecordWifi>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecordWifi _item;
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
      // The cursor is closed in finally so it is released even if building a row throws.
      _cursor.close();
      _statement.n();
    }
  }
}
