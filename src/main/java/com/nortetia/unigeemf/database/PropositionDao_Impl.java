/*
 * Implements PropositionDao on a Room database. The constructor prepares an insert adapter and a
 * shared delete statement once, and every later call reuses them against __db. Both writes run
 * inside a transaction that is marked successful only after the statement returns, so an exception
 * ends it without committing. The read maps at most one cursor row into a new Proposition.
 */
package com.nortetia.unigeemf.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

public final class PropositionDao_Impl implements PropositionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Proposition> __insertionAdapterOfProposition;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PropositionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProposition = new EntityInsertionAdapter<Proposition>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid. OR IGNORE
                // skips a row that breaks a constraint, and insertAndReturnId then reports -1
                // instead of throwing.
                return "INSERT OR IGNORE INTO `Proposition` (`id`,`proposition`,`title`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Proposition value) {
                // Bind positions follow the column list above: 1 is id, 2 is proposition, 3 is
                // title. Null strings are bound as SQL NULL explicitly.
                stmt.bindLong(1, value.getId());
                if (value.getProposition() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProposition());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row except one whose id is -1 is removed, so such a row survives
                // deleteAll.
                return "DELETE FROM Proposition where id != -1";
            }
        };
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired for this call and must be released in the finally block
        // so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Proposition findByHighestId() {
        // On an empty table MAX(id) is NULL, no row matches, and the method returns null.
        final String _sql = "SELECT * FROM Proposition WHERE id = ( SELECT MAX(id) FROM Proposition )";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column lookups throw if the result lacks id, proposition or title.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProposition = CursorUtil.getColumnIndexOrThrow(_cursor, "proposition");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final Proposition _result;
            if (_cursor.moveToFirst()) {
                _result = new Proposition();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpProposition;
                _tmpProposition = _cursor.getString(_cursorIndexOfProposition);
                _result.setProposition(_tmpProposition);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even when mapping throws, so
            // neither leaks.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(Proposition proposition) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new rowid, or -1 when OR IGNORE skipped the row.
            long _result = __insertionAdapterOfProposition.insertAndReturnId(proposition);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
