/*
 * Stores and reads coupon rows through Room. Writes run as suspend calls through
 * CoroutinesRoom.execute inside a transaction, except deleteByCode, which blocks its caller. The
 * two Flow queries share query, which binds the date as epoch millis, and readCoupons, which maps
 * each row back to a CouponRoomObject. Room re-runs both Flows whenever coupon_room_object
 * changes, while getCouponIds is a one-shot suspend read.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import app.converter.TypeConverters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import level.travel.model.room_object.CouponRoomObject;

/**
 * Room-backed CouponDao over coupon_room_object (id, pin, available_to as epoch millis, json).
 */
public final class CouponRoomDaoImpl implements CouponDao {
    private final RoomDatabase __db;

    /**
     * INSERT OR REPLACE: saving a coupon whose id already exists overwrites that row instead of
     * failing.
     */
    private final EntityInsertionAdapter<CouponRoomObject> __insertionAdapterOfCouponRoomObject;

    /**
     * Shared statements are compiled once and reused. Each acquire must be paired with a release,
     * which the delete methods do in their finally blocks.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

    private final TypeConverters __typeConverters = new TypeConverters();

    public CouponRoomDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCouponRoomObject = new EntityInsertionAdapter<CouponRoomObject>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `coupon_room_object` (`id`,`pin`,`available_to`,`json`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CouponRoomObject value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getPin());
                stmt.bindLong(3, __typeConverters.toEpochMillis(value.getAvailableTo()));
                stmt.bindString(4, value.getJson());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM coupon_room_object WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM coupon_room_object WHERE pin = ?";
            }
        };
    }

    /**
     * No converter has to be provided from outside, because this class builds its own
     * TypeConverters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object saveCoupon(final CouponRoomObject coupon, final Continuation<? super Unit> $completion) {
        // true runs the callable on Room's transaction executor. Success is marked only after the
        // insert returns, so a failing insert is rolled back by endTransaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCouponRoomObject.insert(coupon);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The id is bound before the transaction starts. The statement is released after
                // endTransaction, so the next caller can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                _stmt.bindLong(1, id);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public void deleteByCode(final String code) {
        // Blocking variant: assertNotMainThread fails here on the main thread unless the database
        // allows main-thread queries.
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCode.acquire();
        _stmt.bindString(1, code);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByCode.release(_stmt);
        }
    }

    @Override
    public Flow<List<CouponRoomObject>> coupons(final Date currentDate) {
        final RoomSQLiteQuery _statement = query("SELECT * FROM coupon_room_object WHERE available_to >= ? ORDER BY available_to", currentDate);
        // false means the read is not wrapped in a transaction. Room re-runs call() each time
        // coupon_room_object is invalidated and emits the coupons valid at currentDate, soonest
        // expiry first. The date is fixed when the Flow is built, so a coupon that expires
        // afterwards still matches.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"coupon_room_object"}, new Callable<List<CouponRoomObject>>() {
            @Override
            public List<CouponRoomObject> call() throws Exception {
                return readCoupons(_statement);
            }

            // Every re-run of the Flow reuses the statement, so it is released only when the
            // callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<CouponRoomObject> lastCoupon(final Date currentDate) {
        // LIMIT 1 with the same ordering picks the valid coupon that expires first.
        final RoomSQLiteQuery _statement = query("SELECT * FROM coupon_room_object WHERE available_to >= ? ORDER BY available_to LIMIT 1", currentDate);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"coupon_room_object"}, new Callable<CouponRoomObject>() {
            @Override
            public CouponRoomObject call() throws Exception {
                final List<CouponRoomObject> _list = readCoupons(_statement);
                // Emits null when the table is empty or no coupon is valid at currentDate.
                return _list.isEmpty() ? null : _list.get(0);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getCouponIds(final Continuation<? super List<Long>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM coupon_room_object", 0);
        // Unlike the Flows this query runs once, so the statement is released together with the
        // cursor in finally. The cancellation signal lets a cancelled coroutine abort the query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getLong(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Acquires a one-argument query and binds currentDate as epoch millis. A null date binds NULL,
     * and because a comparison with NULL is never true in SQL, the query then returns no rows.
     */
    private RoomSQLiteQuery query(final String sql, final Date currentDate) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        final Long _tmp = __typeConverters.toEpochMillis(currentDate);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        return _statement;
    }

    private List<CouponRoomObject> readCoupons(final RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up by name once, so the column order of SELECT * does not
            // matter; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
            final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "available_to");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final List<CouponRoomObject> _result = new ArrayList<CouponRoomObject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // available_to is read back as epoch millis, the inverse of toEpochMillis on save:
                // 1000 becomes new Date(1000).
                _result.add(new CouponRoomObject(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfPin),
                        __typeConverters.toDate(_cursor.getLong(_cursorIndexOfAvailableTo)), _cursor.getString(_cursorIndexOfJson)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
