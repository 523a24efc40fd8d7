/*
 * Saves cities to the Room table city_room_object and reads them back as CityRoomObject values,
 * each with an optional VisaRoomObject kept in three visa columns of the same row. saveCities
 * writes a whole list in one transaction through the insertion adapter built in the constructor,
 * which turns each object into twelve bound columns. observeCities and observeCity do the reverse
 * mapping inside Callables handed to RxJava, so their SQL runs when the returned Single or Maybe
 * is subscribed, not when the method is called. All three methods share the database field.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import level.travel.model.room_object.CityRoomObject;
import level.travel.model.room_object.VisaRoomObject;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Single;

public final class CityRoomDao implements CityDao {
    /**
     * Room database used for the transaction in saveCities and for every cursor the two read
     * methods open.
     */
    private final RoomDatabase database;

    /**
     * Created once in the constructor and reused on every saveCities call. It compiles the SQL
     * from createQuery() and calls bind() for each city in the list.
     */
    private final EntityInsertionAdapter<CityRoomObject> insertionAdapter;

    /**
     * Returns an empty list, since every conversion here is written out by hand, such as the
     * closed flag stored as 1 or 0.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public CityRoomDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CityRoomObject>(database) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict, OR REPLACE makes SQLite delete the conflicting row and
                // insert this one rather than fail the statement. The twelve placeholders must
                // stay in step with the positions bound in bind() and with the column names both
                // query methods read back.
                return "INSERT OR REPLACE INTO `city_room_object` (`id`,`nameRu`,`nameRuForm1`,`nameRuForm2`,`nameEn`,`iata`,`priority`,`iso2`,`closed`,`visa_type_id`,`visa_type`,`visa_type_ru`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 12 match the column list in createQuery(). id and priority are primitives and
            // go straight to bindLong. Every nullable field takes the bindNull branch when it is null.
            @Override
            public void bind(SupportSQLiteStatement statement, CityRoomObject value) {
                statement.bindLong(1, value.getId());
                if (value.getNameRu() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNameRu());
                }
                if (value.getNameRuForm1() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getNameRuForm1());
                }
                if (value.getNameRuForm2() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNameRuForm2());
                }
                if (value.getNameEn() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNameEn());
                }
                if (value.getIata() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIata());
                }
                // Stored as is and used as the sort key of observeCities, where a larger priority
                // comes first.
                statement.bindLong(7, value.getPriority());
                if (value.getIso2() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getIso2());
                }
                // A Java boolean has no SQLite type, so closed becomes 1 for true and 0 for false.
                // Both readers turn any nonzero value back into true.
                final int tmp = value.getClosed() ? 1 : 0;
                statement.bindLong(9, tmp);
                // The visa occupies positions 10 to 12. A null visa sends all three through bindNull.
                final VisaRoomObject tmpVisa = value.getVisa();
                if (tmpVisa != null) {
                    if (tmpVisa.getId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, tmpVisa.getId());
                    }
                    if (tmpVisa.getType() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, tmpVisa.getType());
                    }
                    if (tmpVisa.getDescription() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, tmpVisa.getDescription());
                    }
                } else {
                    // These are the same three bindNull calls made for a visa whose id, type and
                    // description are all null. The row therefore cannot tell those two cases
                    // apart.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
            }
        };
    }

    @Override
    public void saveCities(final List<? extends CityRoomObject> cities) {
        // endTransaction() sits in finally, so it runs even when insert(cities) throws. setTransactionSuccessful() is reached only after
        // insert(cities) returns normally.
        this.database.assertNotMainThread();
        // Room throws here when this runs on the main thread, unless the database was built to
        // allow main-thread queries. Callers must therefore invoke saveCities from a background
        // thread.
        this.database.beginTransaction();
        try {
            // insert(cities) binds and executes the statement once for each element. Because all
            // inserts share one transaction, either every city in the list is committed or, if one
            // throws, none is. An empty list runs no insert and commits an empty transaction.
            this.insertionAdapter.insert(cities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<CityRoomObject>> observeCities() {
        // The query has no arguments, so this one RoomSQLiteQuery is reused by every subscription
        // of the returned Single. ORDER BY priority DESC returns priorities 5, 1, 3 as 5, 3, 1.
        // The SQL fixes no order among rows with equal priority.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM city_room_object ORDER BY priority DESC", 0);
        // RxRoom.createSingle runs call() on subscription and emits the list it returns. A table
        // with no rows gives an empty list, not an error.
        return RxRoom.createSingle(new Callable<List<CityRoomObject>>() {
            // _statement goes to release() only from finalize, never at the end of call(), because every
            // later call() still needs it.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<CityRoomObject> call() throws Exception {
                // false means the cursor is not copied into memory first, and null means no
                // cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(CityRoomDao.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query instead of once per
                    // row. getColumnIndexOrThrow throws if the table lacks any of these twelve
                    // columns, and the finally block still closes the cursor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRu");
                    final int _cursorIndexOfNameRuForm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRuForm1");
                    final int _cursorIndexOfNameRuForm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRuForm2");
                    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
                    final int _cursorIndexOfIata = CursorUtil.getColumnIndexOrThrow(_cursor, "iata");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso2");
                    final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
                    final int _cursorIndexOfVisaTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "visa_type_id");
                    final int _cursorIndexOfVisaType = CursorUtil.getColumnIndexOrThrow(_cursor, "visa_type");
                    final int _cursorIndexOfVisaTypeRu = CursorUtil.getColumnIndexOrThrow(_cursor, "visa_type_ru");
                    // getCount() sizes the list to the number of rows up front, so adding items
                    // does not grow the backing array.
                    final List<CityRoomObject> _result = new ArrayList<CityRoomObject>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CityRoomObject _item;
                        final int _tmpId;
                        // id and priority are Java ints and are read without an isNull check,
                        // unlike the String columns, which keep NULL as null.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpNameRu;
                        if (_cursor.isNull(_cursorIndexOfNameRu)) {
                            _tmpNameRu = null;
                        } else {
                            _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
                        }
                        final String _tmpNameRuForm1;
                        if (_cursor.isNull(_cursorIndexOfNameRuForm1)) {
                            _tmpNameRuForm1 = null;
                        } else {
                            _tmpNameRuForm1 = _cursor.getString(_cursorIndexOfNameRuForm1);
                        }
                        final String _tmpNameRuForm2;
                        if (_cursor.isNull(_cursorIndexOfNameRuForm2)) {
                            _tmpNameRuForm2 = null;
                        } else {
                            _tmpNameRuForm2 = _cursor.getString(_cursorIndexOfNameRuForm2);
                        }
                        final String _tmpNameEn;
                        if (_cursor.isNull(_cursorIndexOfNameEn)) {
                            _tmpNameEn = null;
                        } else {
                            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        }
                        final String _tmpIata;
                        if (_cursor.isNull(_cursorIndexOfIata)) {
                            _tmpIata = null;
                        } else {
                            _tmpIata = _cursor.getString(_cursorIndexOfIata);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final String _tmpIso2;
                        if (_cursor.isNull(_cursorIndexOfIso2)) {
                            _tmpIso2 = null;
                        } else {
                            _tmpIso2 = _cursor.getString(_cursorIndexOfIso2);
                        }
                        final boolean _tmpClosed;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfClosed);
                        // Any nonzero value gives true, so the 1 written by bind() reads back as
                        // true and 0 as false.
                        _tmpClosed = _tmp != 0;
                        final VisaRoomObject _tmpVisa;
                        // All visa columns null means the city has no embedded visa
                        if ((_cursor.isNull(_cursorIndexOfVisaTypeId)) && (_cursor.isNull(_cursorIndexOfVisaType)) && (_cursor.isNull(_cursorIndexOfVisaTypeRu))) {
                            _tmpVisa = null;
                        } else {
                            // At least one visa column holds a value here, so a VisaRoomObject is
                            // built and the NULL columns become null fields. For example, a row
                            // with only visa_type set yields a visa whose id and description are
                            // null.
                            final Integer _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfVisaTypeId)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfVisaTypeId);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfVisaType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfVisaType);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfVisaTypeRu)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfVisaTypeRu);
                            }
                            // The visa_type_ru column fills the description, the same field bind()
                            // writes to position 12, so a save followed by a load keeps it.
                            _tmpVisa = new VisaRoomObject(_tmpId_1, _tmpType, _tmpDescription);
                        }
                        _item = new CityRoomObject(_tmpId,_tmpNameRu, _tmpNameRuForm1, _tmpNameRuForm2, _tmpNameEn, _tmpIata, _tmpPriority, _tmpIso2, _tmpClosed, _tmpVisa);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor whether the loop finishes or a column
                    // lookup throws.
                    _cursor.close();
                }
            }
        });

    }

    @Override
    public Maybe<CityRoomObject> observeCity(final int id) {
        // A new query is built on each observeCity call with the id bound at position 1, so each
        // returned Maybe is tied to its own id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM city_room_object WHERE id = (?)", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Maybe.fromCallable runs call() on each subscription. When call() returns null, the Maybe
        // completes without a value instead of emitting one.
        return Maybe.fromCallable(new Callable<CityRoomObject>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public CityRoomObject call() throws Exception {
                final Cursor _cursor = DBUtil.query(CityRoomDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRu");
                    final int _cursorIndexOfNameRuForm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRuForm1");
                    final int _cursorIndexOfNameRuForm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRuForm2");
                    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
                    final int _cursorIndexOfIata = CursorUtil.getColumnIndexOrThrow(_cursor, "iata");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso2");
                    final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
                    final int _cursorIndexOfVisaTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "visa_type_id");
                    final int _cursorIndexOfVisaType = CursorUtil.getColumnIndexOrThrow(_cursor, "visa_type");
                    final int _cursorIndexOfVisaTypeRu = CursorUtil.getColumnIndexOrThrow(_cursor, "visa_type_ru");
                    final CityRoomObject _result;
                    // Only the first row is read, so if several rows had this id the rest would be
                    // ignored. When no row has it, moveToFirst() returns false.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpNameRu;
                        if (_cursor.isNull(_cursorIndexOfNameRu)) {
                            _tmpNameRu = null;
                        } else {
                            _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
                        }
                        final String _tmpNameRuForm1;
                        if (_cursor.isNull(_cursorIndexOfNameRuForm1)) {
                            _tmpNameRuForm1 = null;
                        } else {
                            _tmpNameRuForm1 = _cursor.getString(_cursorIndexOfNameRuForm1);
                        }
                        final String _tmpNameRuForm2;
                        if (_cursor.isNull(_cursorIndexOfNameRuForm2)) {
                            _tmpNameRuForm2 = null;
                        } else {
                            _tmpNameRuForm2 = _cursor.getString(_cursorIndexOfNameRuForm2);
                        }
                        final String _tmpNameEn;
                        if (_cursor.isNull(_cursorIndexOfNameEn)) {
                            _tmpNameEn = null;
                        } else {
                            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        }
                        final String _tmpIata;
                        if (_cursor.isNull(_cursorIndexOfIata)) {
                            _tmpIata = null;
                        } else {
                            _tmpIata = _cursor.getString(_cursorIndexOfIata);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final String _tmpIso2;
                        if (_cursor.isNull(_cursorIndexOfIso2)) {
                            _tmpIso2 = null;
                        } else {
                            _tmpIso2 = _cursor.getString(_cursorIndexOfIso2);
                        }
                        final boolean _tmpClosed;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfClosed);
                        _tmpClosed = _tmp != 0;
                        final VisaRoomObject _tmpVisa;
                        // Same rule as in observeCities: the visa is null only when all three visa
                        // columns are NULL.
                        if ((_cursor.isNull(_cursorIndexOfVisaTypeId)) && (_cursor.isNull(_cursorIndexOfVisaType)) && (_cursor.isNull(_cursorIndexOfVisaTypeRu))) {
                            _tmpVisa = null;
                        } else {
                            final Integer _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfVisaTypeId)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfVisaTypeId);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfVisaType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfVisaType);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfVisaTypeRu)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfVisaTypeRu);
                            }
                            _tmpVisa = new VisaRoomObject(_tmpId_1, _tmpType, _tmpDescription);
                        }
                        _result = new CityRoomObject(_tmpId,_tmpNameRu, _tmpNameRuForm1, _tmpNameRuForm2, _tmpNameEn, _tmpIata, _tmpPriority, _tmpIso2, _tmpClosed, _tmpVisa);
                    } else {
                        // With no row, null goes back to Maybe.fromCallable. Asking for id 42 with
                        // no stored city therefore completes the Maybe empty.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
