/*
 * Persists notification ids with an optional expiration date through Room. saveNotification
 * inserts or replaces by id, deleteNotification removes one id through a shared reusable
 * statement, and listNotifications returns the rows whose expiration is before a given date. All
 * three block the calling thread, and the two writes run in a transaction. Dates are stored as
 * epoch millis via TypeConverters.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.converter.TypeConverters;
import level.travel.model.room_object.NotificationRoomObject;

/**
 * Room-backed NotificationDao over notification_room_object (id, expiration as epoch millis).
 */
public final class NotificationRoomDaoImpl implements NotificationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NotificationRoomObject> __insertionAdapterOfNotificationRoomObject;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

    private final TypeConverters __typeConverters = new TypeConverters();

    public NotificationRoomDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationRoomObject = new EntityInsertionAdapter<NotificationRoomObject>(__db) {
            @Override
            public String createQuery() {
                // Replacing on an id conflict lets saving an id again update its expiration.
                return "INSERT OR REPLACE INTO `notification_room_object` (`id`,`expiration`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationRoomObject value) {
                stmt.bindLong(1, value.getId());
                final Long _tmp = __typeConverters.toEpochMillis(value.getExpiration());
                // A null expiration is stored as NULL rather than a number, so such a row never
                // matches the expiration < ? test in listNotifications.
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM notification_room_object WHERE id = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteNotification(int id) {
        __db.assertNotMainThread();
        // The compiled statement is shared. Releasing it in finally, after the transaction ends,
        // makes it reusable even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNotification.release(_stmt);
        }
    }

    @Override
    public void saveNotification(NotificationRoomObject notifications) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotificationRoomObject.insert(notifications);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NotificationRoomObject> listNotifications(Date current) {
        // The test is strictly earlier: with current at 5000 ms, rows expiring at 4999, 5000 and
        // NULL return only the 4999 row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_room_object WHERE expiration < ?", 1);
        final Long _tmp = __typeConverters.toEpochMillis(current);
        // A null current binds NULL, and expiration < NULL is never true, so the list comes back
        // empty.
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
            final List<NotificationRoomObject> _result = new ArrayList<NotificationRoomObject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The NULL check keeps an absent expiration as a null Date instead of reading a
                // number from the column.
                final Date _tmpExpiration = __typeConverters.toDate(_cursor.isNull(_cursorIndexOfExpiration) ? null : _cursor.getLong(_cursorIndexOfExpiration));
                _result.add(new NotificationRoomObject(_cursor.getInt(_cursorIndexOfId), _tmpExpiration));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
