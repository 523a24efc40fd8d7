/*
 * Stores hit rows, each with a JSON body and a status, in Room. Writes go through one INSERT OR
 * REPLACE adapter inside a transaction. listByStatus reads a limited batch of one status,
 * countByStatusPair moves rows between statuses and countByCodes deletes rows by id. Every method
 * blocks the caller: writes assert they are off the main thread, and reads check that no
 * suspending transaction is open.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.ClientRoomDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import level.travel.model.room_object.HitRoomObject;
import level.travel.model.room_object.HitStatus;

/**
 * Room-backed HitDao over hit_room_object (id, hit_as_json, status as the enum name).
 */
public final class HitRoomObjectDaoImpl implements HitDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HitRoomObject> __insertionAdapterOfHitRoomObject;

    public HitRoomObjectDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHitRoomObject = new EntityInsertionAdapter<HitRoomObject>(__db) {
            @Override
            public String createQuery() {
                // A row with an existing id is replaced, so saving the same hit twice keeps one
                // row with the later values.
                return "INSERT OR REPLACE INTO `hit_room_object` (`id`,`hit_as_json`,`status`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HitRoomObject value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getHitAsJson());
                // The status is stored by its enum name, which listByStatus turns back with
                // HitStatus.valueOf.
                stmt.bindString(3, value.getStatus().name());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void saveHits(List<HitRoomObject> hits) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction, so if any row fails, none are kept.
            __insertionAdapterOfHitRoomObject.insert(hits);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertHit(HitRoomObject hit) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHitRoomObject.insert(hit);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<HitRoomObject> listByStatus(HitStatus status, int count) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM hit_room_object WHERE status = ? LIMIT ?", 2);
        _statement.bindString(1, status.name());
        // count becomes the LIMIT: SQLite treats a negative limit as no limit, and 0 returns no
        // rows.
        _statement.bindLong(2, count);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHitAsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "hit_as_json");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final List<HitRoomObject> _result = new ArrayList<HitRoomObject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // valueOf throws IllegalArgumentException for a stored name that is no longer a
                // HitStatus constant.
                _result.add(new HitRoomObject(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfHitAsJson),
                        HitStatus.valueOf(_cursor.getString(_cursorIndexOfStatus))));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countHits() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hit_room_object", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) always yields one row; the 0 fallback applies only if the cursor has none.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the hits with the given ids and returns how many rows went.
     */
    @Override
    public int countByCodes(List<String> codes) {
        __db.assertNotMainThread();
        // The SQL is built on each call because the number of placeholders follows codes.size().
        // For codes ["a","b"] it reads DELETE FROM hit_room_object WHERE id IN (?,?), with "a"
        // bound at 1 and "b" at 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM hit_room_object WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, codes.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : codes) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // The nested finally closes the statement even if endTransaction throws. This
            // statement is compiled per call and not shared, so it is closed rather than released.
            try {
                __db.endTransaction();
            } finally {
                ClientRoomDaoImpl.closeStatement(_stmt);
            }
        }
    }

    /**
     * Moves every hit in status0 to status1 and returns how many rows changed.
     */
    @Override
    public int countByStatusPair(HitStatus status0, HitStatus status1) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE hit_room_object SET status = ? WHERE status = ?");
        // status1 takes placeholder 1 because the SET clause comes first in the SQL. For (A, B)
        // the statement becomes SET status = 'B' WHERE status = 'A'.
        _stmt.bindString(1, status1.name());
        _stmt.bindString(2, status0.name());
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            try {
                __db.endTransaction();
            } finally {
                ClientRoomDaoImpl.closeStatement(_stmt);
            }
        }
    }
}
