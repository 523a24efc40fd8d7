/*
 * Stores one client record and the cached order rows in a Room database. Writes go through two
 * insertion adapters whose statements use INSERT OR REPLACE, each call wrapped in its own
 * transaction and refused on the main thread. Reads build a RoomSQLiteQuery and hand it to
 * queryClient or queryOrders, which map cursor columns onto the room objects. The client can also
 * be read as a Flowable that runs the query again whenever client_room_object changes, or as a
 * Maybe. Both deletes share the execute helper, which binds long arguments, runs the statement in
 * a transaction and closes it.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.dao.ClientRoomDao;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import level.travel.model.room_object.ClientOrderRoomObject;
import level.travel.model.room_object.ClientRoomObject;

/**
 * Room-backed ClientRoomDao over client_room_object (one row, keyed by the client's innerId) and
 * client_order_room_object (the cached order pages, each order kept as json).
 */
public final class ClientRoomDaoImpl implements ClientRoomDao {
    /**
     * Database that every statement, cursor and transaction below runs against.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE for the client row, so saving a client whose id
     * already exists overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<ClientRoomObject> __insertionAdapterOfClientRoomObject;

    /**
     * Builds and binds the INSERT OR REPLACE for order rows.
     */
    private final EntityInsertionAdapter<ClientOrderRoomObject> __insertionAdapterOfClientOrderRoomObject;

    public ClientRoomDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter compiles createQuery once and calls bind for each object, so the bind
        // indexes must follow the column order of the query, from 1 to 16.
        this.__insertionAdapterOfClientRoomObject = new EntityInsertionAdapter<ClientRoomObject>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `client_room_object` (`id`,`external_id`,`uid`,`provider`,`name`,`surname`,`phoneNumber`,`bonusScore`,`wishListId`,`email`,`avatar`,`authToken`,`extraTourists`,`extraOrders`,`extraCountries`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientRoomObject value) {
                // The table's id column takes innerId and external_id takes getId; queryClient
                // reads them back the same crossed way.
                stmt.bindLong(1, value.getInnerId());
                stmt.bindLong(2, value.getId());
                // Nullable values are bound as SQL NULL when absent. innerId and id are bound
                // without a check.
                if (value.getUid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUid());
                }
                if (value.getProvider() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProvider());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getSurname() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSurname());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhoneNumber());
                }
                if (value.getBonusScore() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getBonusScore());
                }
                if (value.getWishListId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getWishListId());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEmail());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAvatar());
                }
                if (value.getAuthToken() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAuthToken());
                }
                if (value.getExtraTourists() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getExtraTourists());
                }
                if (value.getExtraOrders() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getExtraOrders());
                }
                if (value.getExtraCountries() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getExtraCountries());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getToken());
                }
            }
        };
        this.__insertionAdapterOfClientOrderRoomObject = new EntityInsertionAdapter<ClientOrderRoomObject>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign the id of an order saved with id 0
                return "INSERT OR REPLACE INTO `client_order_room_object` (`id`,`ordinal`,`page`,`json_data`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientOrderRoomObject value) {
                // Index 1 feeds nullif, so id 0 reaches the table as NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOrdinal());
                stmt.bindLong(3, value.getPage());
                stmt.bindString(4, value.getJsonData());
            }
        };
    }

    /**
     * Returns an empty list because every column here maps to a plain long or string and no type
     * converter is used.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void saveClient(ClientRoomObject client) {
        // The transaction makes the insert all or nothing: if it throws, endTransaction runs
        // without setTransactionSuccessful and the write is rolled back.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfClientRoomObject.insert(client);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveOrders(List<ClientOrderRoomObject> orders) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so one failing row rolls back every
            // row of the call.
            __insertionAdapterOfClientOrderRoomObject.insert(orders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ClientRoomObject getClient() {
        // Only the first row is read; no order is given, so which row comes first is up to SQLite
        // if the table holds more than one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM client_room_object LIMIT 1", 0);
        try {
            // queryClient does not release the statement, so this finally does.
            return queryClient(_statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public ClientOrderRoomObject getOrder(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM client_order_room_object WHERE id = ?", 1);
        _statement.bindLong(1, id);
        // queryOrders releases the statement; an id with no row yields an empty list and so null
        // here.
        final List<ClientOrderRoomObject> _list = queryOrders(_statement);
        return _list.isEmpty() ? null : _list.get(0);
    }

    @Override
    public List<ClientOrderRoomObject> listOrders(int page) {
        // Sorting by ordinal returns a page in the order its rows were numbered when saved.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM client_order_room_object WHERE page = ? ORDER BY ordinal", 1);
        _statement.bindLong(1, page);
        return queryOrders(_statement);
    }

    @Override
    public Flowable<ClientRoomObject> fetchClientFlowable() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM client_room_object LIMIT 1", 0);
        // The query runs again each time Room reports a change to client_room_object. The one
        // statement is shared by every run and is released only in finalize, when the callable is
        // collected.
        return RxRoom.createFlowable(__db, false, new String[] {"client_room_object"}, new Callable<ClientRoomObject>() {
            @Override
            public ClientRoomObject call() throws Exception {
                return queryClient(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<ClientRoomObject> fetchClientMaybe() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM client_room_object LIMIT 1", 0);
        // When the table is empty queryClient returns null, and the Maybe then completes without a
        // value.
        return Maybe.fromCallable(new Callable<ClientRoomObject>() {
            @Override
            public ClientRoomObject call() throws Exception {
                return queryClient(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int countOrders() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM client_order_room_object", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Returns 0 if the cursor has no first row; COUNT(*) normally gives one row, so this
            // is the count of all cached orders across pages.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteOrder(int page) {
        // Removes every order row whose page equals the argument; the int is widened to long for
        // execute's varargs, so page 2 binds 2 to the single placeholder.
        execute("DELETE FROM client_order_room_object WHERE page = ?", page);
    }

    @Override
    public int deleteClient() {
        // Returns the number of rows deleted, 0 when there was no client row.
        return execute("DELETE FROM client_room_object");
    }

    /**
     * Arguments bind to placeholders in order from index 1: execute(sql, 3) binds 3 to the first
     * placeholder. Passing fewer values than placeholders leaves the rest unbound.
     */
    private int execute(final String sql, final long... args) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        for (int _i = 0; _i < args.length; _i++) {
            _stmt.bindLong(_i + 1, args[_i]);
        }
        __db.beginTransaction();
        try {
            // The count of affected rows is returned only after the transaction is marked
            // successful; if executeUpdateDelete throws, nothing is marked and the change is
            // rolled back.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // The nested finally closes the statement even when endTransaction itself throws.
            try {
                __db.endTransaction();
            } finally {
                closeStatement(_stmt);
            }
        }
    }

    /**
     * Exceptions from close are swallowed so that a failing close does not replace the result or
     * the exception already on its way out of execute.
     */
    public static void closeStatement(final SupportSQLiteStatement _stmt) {
        try {
            _stmt.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps the first row onto a new ClientRoomObject or returns null when there is none. It closes
     * the cursor but leaves the statement for the caller to release.
     */
    private ClientRoomObject queryClient(final RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ClientRoomObject _item = new ClientRoomObject();
            // getColumnIndexOrThrow throws if the column is missing from the result, so a schema
            // without one of these columns fails here rather than reading a wrong index.
            _item.setInnerId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
            _item.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "external_id")));
            final int _indexUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            _item.setUid(_cursor.isNull(_indexUid) ? null : _cursor.getString(_indexUid));
            final int _indexProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
            _item.setProvider(_cursor.isNull(_indexProvider) ? null : _cursor.getString(_indexProvider));
            final int _indexName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            _item.setName(_cursor.isNull(_indexName) ? null : _cursor.getString(_indexName));
            final int _indexSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
            _item.setSurname(_cursor.isNull(_indexSurname) ? null : _cursor.getString(_indexSurname));
            final int _indexPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            _item.setPhoneNumber(_cursor.isNull(_indexPhoneNumber) ? null : _cursor.getString(_indexPhoneNumber));
            final int _indexBonusScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusScore");
            // Nullable number columns are checked with isNull first because getInt on a NULL
            // column returns 0, which would turn an absent value into a zero.
            _item.setBonusScore(_cursor.isNull(_indexBonusScore) ? null : _cursor.getInt(_indexBonusScore));
            final int _indexWishListId = CursorUtil.getColumnIndexOrThrow(_cursor, "wishListId");
            _item.setWishListId(_cursor.isNull(_indexWishListId) ? null : _cursor.getString(_indexWishListId));
            final int _indexEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            _item.setEmail(_cursor.isNull(_indexEmail) ? null : _cursor.getString(_indexEmail));
            final int _indexAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            _item.setAvatar(_cursor.isNull(_indexAvatar) ? null : _cursor.getString(_indexAvatar));
            final int _indexAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
            _item.setAuthToken(_cursor.isNull(_indexAuthToken) ? null : _cursor.getString(_indexAuthToken));
            final int _indexExtraTourists = CursorUtil.getColumnIndexOrThrow(_cursor, "extraTourists");
            _item.setExtraTourists(_cursor.isNull(_indexExtraTourists) ? null : _cursor.getInt(_indexExtraTourists));
            final int _indexExtraOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "extraOrders");
            _item.setExtraOrders(_cursor.isNull(_indexExtraOrders) ? null : _cursor.getInt(_indexExtraOrders));
            final int _indexExtraCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "extraCountries");
            _item.setExtraCountries(_cursor.isNull(_indexExtraCountries) ? null : _cursor.getInt(_indexExtraCountries));
            final int _indexToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            _item.setToken(_cursor.isNull(_indexToken) ? null : _cursor.getString(_indexToken));
            return _item;
        } finally {
            _cursor.close();
        }
    }

    private List<ClientOrderRoomObject> queryOrders(final RoomSQLiteQuery _statement) {
        // Room rejects this read while a suspending transaction is open on the calling thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
            // The list is sized from the row count up front; the loop starts before the first row,
            // so an empty result gives an empty list.
            final List<ClientOrderRoomObject> _result = new ArrayList<ClientOrderRoomObject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ClientOrderRoomObject(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfOrdinal),
                        _cursor.getInt(_cursorIndexOfPage), _cursor.getString(_cursorIndexOfJsonData)));
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing here lets getOrder and listOrders pass in a statement without releasing it
            // themselves.
            _statement.release();
        }
    }
}
