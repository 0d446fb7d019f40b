/*
 * Stores and loads RecordBluetooth rows through Room on the given RoomDatabase. The constructor
 * builds one insertion adapter whose SQL and bind method map the object's eleven fields to
 * parameters in column order, and insertAll runs that adapter over a whole list inside one
 * transaction. findAllById goes the other way: it selects every row with a matching measurement_id
 * and copies each column back through the setters. The two methods share only the database handle.
 * The paired flag is kept in the table as 1 or 0 and turned back into a boolean on read.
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

public final class RecordBluetoothDao_Impl implements RecordBluetoothDao {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and used by every insertAll call.
   */
  private final EntityInsertionAdapter<RecordBluetooth> __insertionAdapterOfRecordBluetooth;

  public RecordBluetoothDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordBluetooth = new EntityInsertionAdapter<RecordBluetooth>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips any row that breaks a table constraint instead of failing the
        // batch, and nullif(?, 0) means an object whose id is still 0 is inserted with a NULL id
        // rather than 0.
        return "INSERT OR IGNORE INTO `RecordBluetooth` (`id`,`measurement_id`,`address`,`alias`,`name`,`paired`,`rssi`,`uuid`,`type`,`majorClass`,`deviceClass`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBluetooth value) {
        // Parameter indexes follow the column list in createQuery, so adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMeasurementId());
        // Each nullable text field is checked and bound as SQL NULL when absent.
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlias());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final int _tmp;
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        _tmp = value.isPaired() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getRssi() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRssi());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUuid());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getMajorClass() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMajorClass());
        }
        if (value.getDeviceClass() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceClass());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<RecordBluetooth> items) {
    // Room guard run before this blocking write; it fails if the caller is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // All rows go in under one transaction: if insert throws, setTransactionSuccessful is skipped
    // and endTransaction in the finally block rolls every row back, while an empty list simply
    // commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordBluetooth.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordBluetooth> findAllById(final long measurementId) {
    final String _sql = "SELECT * FROM RecordBluetooth WHERE measurement_id = (?)";
    // The query comes from Room's pool with one argument slot and must be released, which the
    // finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, measurementId);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false skips copying the cursor and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so a missing column throws
      // here rather than on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "paired");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMajorClass = CursorUtil.getColumnIndexOrThrow(_cursor, "majorClass");
      final int _cursorIndexOfDeviceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceClass");
      // Sized to the row count; when nothing matches, the loop never runs and an empty list is
      // returned, never null.
      final List<RecordBluetooth> _result = new ArrayList<RecordBluetooth>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecordBluetooth _item;
        _item = new RecordBluetooth();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpMeasurementId;
        _tmpMeasurementId = _cursor.getLong(_cursorIndexOfMeasurementId);
        _item.setMeasurementId(_tmpMeasurementId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpPaired;
        final int _tmp;
        // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfPaired);
        _tmpPaired = _tmp != 0;
        _item.setPaired(_tmpPaired);
        final String _tmpRssi;
        _tmpRssi = _cursor.getString(_cursorIndexOfRssi);
        _item.setRssi(_tmpRssi);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpMajorClass;
        _tmpMajorClass = _cursor.getString(_cursorIndexOfMajorClass);
        _item.setMajorClass(_tmpMajorClass);
        final String _tmpDeviceClass;
        _tmpDeviceClass = _cursor.getString(_cursorIndexOfDeviceClass);
        _item.setDeviceClass(_tmpDeviceClass);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
