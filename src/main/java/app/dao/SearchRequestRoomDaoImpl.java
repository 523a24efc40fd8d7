/*
 * Keeps search requests in the Room table search_request_room_object and runs an update on
 * mss_search_room_object, each through CoroutinesRoom.execute, which Java sees as a Continuation
 * argument and an Object result. saveSearchRequest inserts with the adapter built in the
 * constructor. listSearchRequests reads the newest requests of one type. deleteSearchRequests
 * removes rows equal to given criteria through the shared delete statement, and
 * updateSearchRequest flags rows in the other table. One typeConverters instance converts dates,
 * search type and kids list on every write and WHERE argument, and back on every read, so stored
 * and queried values line up.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.converter.TypeConverters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import level.travel.model.enums.SearchType;
import level.travel.model.room_object.SearchRequestRoomObject;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchRequestRoomDaoImpl implements SearchRequestDao {
    /**
     * Room database shared by all four methods. The insert, delete and update run through it, and
     * listSearchRequests opens its cursor on it.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused by saveSearchRequest, which hands it a single
     * entity to pass through bind().
     */
    private final EntityInsertionAdapter<SearchRequestRoomObject> insertionAdapter;

    /**
     * One instance used by bind(), by the argument binding in three methods and by the row mapping
     * in listSearchRequests. A change to one of its conversions alters both what is stored and
     * what the WHERE clauses compare against.
     */
    private final TypeConverters typeConverters = new TypeConverters();

    /**
     * A SharedSQLiteStatement hands out one compiled DELETE statement. Each acquire() in
     * deleteSearchRequests is paired with release(), so the next call can take the statement
     * again.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Returns an empty list, since the converters this DAO uses come from its own typeConverters
     * field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Creates the insertion adapter and the delete statement once. Each is compiled on first use
     * and reused afterwards.
     */
    public SearchRequestRoomDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchRequestRoomObject>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign the id when the entity's id is 0
                return "INSERT OR ABORT INTO `search_request_room_object` (`start_date`,`start_date_from`,`start_date_to`,`end_date`,`end_date_from`,`end_date_to`,`search_type`,`destination_country_id`,`destination_region_id`,`destination_hotel_id`,`destination_hotel_name_ru`,`departure_country_id`,`departure_city_id`,`departure_city_name_ru`,`departure_city_name_ru_form_2`,`departure_city_name_en`,`destination_country_name_ru`,`destination_country_name_en`,`destination_region_name_ru`,`destination_metaregion_name`,`destination_metaregion_id`,`country_background_image`,`adults`,`kids`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Positions follow the column order in createQuery(): 1 to 6 are the six dates, 7 the search
            // type, 8 to 22 the ids, names and image, 23 adults, 24 kids and 25 id. Only adults
            // and id are primitives and skip the null check.
            @Override
            public void bind(SupportSQLiteStatement statement, SearchRequestRoomObject entity) {
                // Each date becomes a nullable Long through typeConverters before binding. A null
                // Long takes the bindNull branch.
                final Long _tmp = typeConverters.toEpochMillis(entity.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                final Long _tmp_1 = typeConverters.toEpochMillis(entity.getStartDateFrom());
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp_1);
                }
                final Long _tmp_2 = typeConverters.toEpochMillis(entity.getStartDateTo());
                if (_tmp_2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_2);
                }
                final Long _tmp_3 = typeConverters.toEpochMillis(entity.getEndDate());
                if (_tmp_3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_3);
                }
                final Long _tmp_4 = typeConverters.toEpochMillis(entity.getEndDateFrom());
                if (_tmp_4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_4);
                }
                final Long _tmp_5 = typeConverters.toEpochMillis(entity.getEndDateTo());
                if (_tmp_5 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_5);
                }
                // The search type is stored as the String from searchTypeToName. listSearchRequests
                // and deleteSearchRequests bind the same conversion, so rows match only when those
                // names agree.
                final String _tmp_6 = typeConverters.searchTypeToName(entity.getSearchType());
                if (_tmp_6 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_6);
                }
                // Absent Integer ids go in as NULL. The id columns of deleteStatement are compared
                // with IS, so a later null argument there matches these NULLs.
                if (entity.getDestinationCountryId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getDestinationCountryId());
                }
                if (entity.getDestinationRegionId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getDestinationRegionId());
                }
                if (entity.getDestinationHotelId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getDestinationHotelId());
                }
                if (entity.getDestinationHotelNameRu() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDestinationHotelNameRu());
                }
                if (entity.getDepartureCountryId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getDepartureCountryId());
                }
                if (entity.getDepartureCityId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getDepartureCityId());
                }
                if (entity.getDepartureCityNameRu() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getDepartureCityNameRu());
                }
                if (entity.getDepartureCityNameRuForm2() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getDepartureCityNameRuForm2());
                }
                if (entity.getDepartureCityNameEn() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getDepartureCityNameEn());
                }
                if (entity.getDestinationCountryNameRu() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDestinationCountryNameRu());
                }
                if (entity.getDestinationCountryNameEn() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getDestinationCountryNameEn());
                }
                if (entity.getDestinationRegionNameRu() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getDestinationRegionNameRu());
                }
                if (entity.getDestinationMetaregionName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDestinationMetaregionName());
                }
                if (entity.getDestinationMetaregionId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity.getDestinationMetaregionId());
                }
                if (entity.getCountryBackgroundImage() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getCountryBackgroundImage());
                }
                // adults is a primitive int, always bound as a number, and deleteStatement
                // compares it with =.
                statement.bindLong(23, entity.getAdults());
                // The kids list goes in as one String from joinIntList. deleteStatement compares
                // kids with IS against the same conversion, so a row matches only when the two
                // joined Strings are equal.
                final String _tmp_7 = typeConverters.joinIntList(entity.getKids());
                if (_tmp_7 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_7);
                }
                // This value goes into nullif(?, 0) in createQuery().
                statement.bindLong(25, entity.getId());
            }
        };
        // search_type, adults and the four date bounds use =, so a NULL bound there matches no
        // row, because NULL = NULL is not true in SQL. kids and the five id columns use IS, where
        // a NULL bound matches a NULL column. start_date, end_date and the name columns are not
        // compared at all, so rows that differ only in those are deleted together.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_request_room_object WHERE search_type = ? AND adults = ? AND kids is ? AND start_date_from = ? AND start_date_to = ? AND end_date_from = ? AND end_date_to = ? AND departure_city_id is ? AND destination_country_id is ? AND destination_region_id is ? AND destination_hotel_id is ? AND destination_metaregion_id is ? ";
            }
        };
    }

    @Override
    public Object saveSearchRequest(final SearchRequestRoomObject searchRequest, final Continuation<? super Unit> $completion) {
        // Runs with Room's inTransaction flag set to true. The Callable also wraps the insert in
        // beginTransaction(), setTransactionSuccessful() and endTransaction().
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Inside try, so the finally call to endTransaction() happens even when this insert throws,
                    // for example on an OR ABORT conflict.
                    insertionAdapter.insert(searchRequest);
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the value the Kotlin caller resumes with. Nothing about the
                    // inserted row, such as an assigned id, is returned.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object listSearchRequests(final SearchType searchType, final Date startDateFrom,
                                    final int limit, final Continuation<? super List<SearchRequestRoomObject>> $completion) {
        // Rows must have exactly this search type and a start_date_from at or after the given
        // date. ORDER BY id DESC with LIMIT keeps the newest ids: with 8 matches and limit 5, the
        // five largest ids come back, largest first. If a conversion yields null, NULL is bound,
        // and = or >= against NULL matches nothing, giving an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_request_room_object WHERE search_type = ? AND start_date_from >= ? ORDER BY id DESC LIMIT ?", 3);
        int _argIndex = 1;
        // Uses the same searchTypeToName as bind(), so the argument compares against the name that
        // was stored.
        final String _tmp = typeConverters.searchTypeToName(searchType);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = typeConverters.toEpochMillis(startDateFrom);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // SQLite treats a negative LIMIT as no upper bound, and a limit of 0 returns no rows.
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this read as needing no transaction. The Callable's list becomes the result
        // of the suspended call.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SearchRequestRoomObject>>() {
            @Override
            public List<SearchRequestRoomObject> call() throws Exception {
                // Runs the statement bound above. false means the cursor is not copied into memory
                // first.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Positions for all 25 columns are looked up once per query. A missing column
                    // throws, and the finally block still closes the cursor and releases the
                    // statement.
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                    final int _cursorIndexOfStartDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_from");
                    final int _cursorIndexOfStartDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_to");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
                    final int _cursorIndexOfEndDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_from");
                    final int _cursorIndexOfEndDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_to");
                    final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
                    final int _cursorIndexOfDestinationCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_country_id");
                    final int _cursorIndexOfDestinationRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_region_id");
                    final int _cursorIndexOfDestinationHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_hotel_id");
                    final int _cursorIndexOfDestinationHotelNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_hotel_name_ru");
                    final int _cursorIndexOfDepartureCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_country_id");
                    final int _cursorIndexOfDepartureCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_id");
                    final int _cursorIndexOfDepartureCityNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name_ru");
                    final int _cursorIndexOfDepartureCityNameRuForm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name_ru_form_2");
                    final int _cursorIndexOfDepartureCityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name_en");
                    final int _cursorIndexOfDestinationCountryNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_country_name_ru");
                    final int _cursorIndexOfDestinationCountryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_country_name_en");
                    final int _cursorIndexOfDestinationRegionNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_region_name_ru");
                    final int _cursorIndexOfDestinationMetaregionName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_metaregion_name");
                    final int _cursorIndexOfDestinationMetaregionId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_metaregion_id");
                    final int _cursorIndexOfCountryBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "country_background_image");
                    final int _cursorIndexOfAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "adults");
                    final int _cursorIndexOfKids = CursorUtil.getColumnIndexOrThrow(_cursor, "kids");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // getCount() sizes the list to the row count, which is at most limit.
                    final List<SearchRequestRoomObject> _result = new ArrayList<SearchRequestRoomObject>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SearchRequestRoomObject _item;
                        final Date _tmpStartDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        // Each date column is read as a Long, null for NULL, and turned back into
                        // a Date by toDate, the counterpart of the toEpochMillis used when the row
                        // was written.
                        _tmpStartDate = typeConverters.toDate(_tmp);
                        final Date _tmpStartDateFrom;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStartDateFrom)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStartDateFrom);
                        }
                        _tmpStartDateFrom = typeConverters.toDate(_tmp_1);
                        final Date _tmpStartDateTo;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStartDateTo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfStartDateTo);
                        }
                        _tmpStartDateTo = typeConverters.toDate(_tmp_2);
                        final Date _tmpEndDate;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = typeConverters.toDate(_tmp_3);
                        final Date _tmpEndDateFrom;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfEndDateFrom)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfEndDateFrom);
                        }
                        _tmpEndDateFrom = typeConverters.toDate(_tmp_4);
                        final Date _tmpEndDateTo;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfEndDateTo)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfEndDateTo);
                        }
                        _tmpEndDateTo = typeConverters.toDate(_tmp_5);
                        final SearchType _tmpSearchType;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfSearchType)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfSearchType);
                        }
                        // The stored name goes back through toSearchType, the counterpart of the
                        // searchTypeToName used in bind().
                        _tmpSearchType = typeConverters.toSearchType(_tmp_6);
                        final Integer _tmpDestinationCountryId;
                        if (_cursor.isNull(_cursorIndexOfDestinationCountryId)) {
                            _tmpDestinationCountryId = null;
                        } else {
                            _tmpDestinationCountryId = _cursor.getInt(_cursorIndexOfDestinationCountryId);
                        }
                        final Integer _tmpDestinationRegionId;
                        if (_cursor.isNull(_cursorIndexOfDestinationRegionId)) {
                            _tmpDestinationRegionId = null;
                        } else {
                            _tmpDestinationRegionId = _cursor.getInt(_cursorIndexOfDestinationRegionId);
                        }
                        final Integer _tmpDestinationHotelId;
                        if (_cursor.isNull(_cursorIndexOfDestinationHotelId)) {
                            _tmpDestinationHotelId = null;
                        } else {
                            _tmpDestinationHotelId = _cursor.getInt(_cursorIndexOfDestinationHotelId);
                        }
                        final String _tmpDestinationHotelNameRu;
                        if (_cursor.isNull(_cursorIndexOfDestinationHotelNameRu)) {
                            _tmpDestinationHotelNameRu = null;
                        } else {
                            _tmpDestinationHotelNameRu = _cursor.getString(_cursorIndexOfDestinationHotelNameRu);
                        }
                        final Integer _tmpDepartureCountryId;
                        if (_cursor.isNull(_cursorIndexOfDepartureCountryId)) {
                            _tmpDepartureCountryId = null;
                        } else {
                            _tmpDepartureCountryId = _cursor.getInt(_cursorIndexOfDepartureCountryId);
                        }
                        final Integer _tmpDepartureCityId;
                        if (_cursor.isNull(_cursorIndexOfDepartureCityId)) {
                            _tmpDepartureCityId = null;
                        } else {
                            _tmpDepartureCityId = _cursor.getInt(_cursorIndexOfDepartureCityId);
                        }
                        final String _tmpDepartureCityNameRu;
                        if (_cursor.isNull(_cursorIndexOfDepartureCityNameRu)) {
                            _tmpDepartureCityNameRu = null;
                        } else {
                            _tmpDepartureCityNameRu = _cursor.getString(_cursorIndexOfDepartureCityNameRu);
                        }
                        final String _tmpDepartureCityNameRuForm2;
                        if (_cursor.isNull(_cursorIndexOfDepartureCityNameRuForm2)) {
                            _tmpDepartureCityNameRuForm2 = null;
                        } else {
                            _tmpDepartureCityNameRuForm2 = _cursor.getString(_cursorIndexOfDepartureCityNameRuForm2);
                        }
                        final String _tmpDepartureCityNameEn;
                        if (_cursor.isNull(_cursorIndexOfDepartureCityNameEn)) {
                            _tmpDepartureCityNameEn = null;
                        } else {
                            _tmpDepartureCityNameEn = _cursor.getString(_cursorIndexOfDepartureCityNameEn);
                        }
                        final String _tmpDestinationCountryNameRu;
                        if (_cursor.isNull(_cursorIndexOfDestinationCountryNameRu)) {
                            _tmpDestinationCountryNameRu = null;
                        } else {
                            _tmpDestinationCountryNameRu = _cursor.getString(_cursorIndexOfDestinationCountryNameRu);
                        }
                        final String _tmpDestinationCountryNameEn;
                        if (_cursor.isNull(_cursorIndexOfDestinationCountryNameEn)) {
                            _tmpDestinationCountryNameEn = null;
                        } else {
                            _tmpDestinationCountryNameEn = _cursor.getString(_cursorIndexOfDestinationCountryNameEn);
                        }
                        final String _tmpDestinationRegionNameRu;
                        if (_cursor.isNull(_cursorIndexOfDestinationRegionNameRu)) {
                            _tmpDestinationRegionNameRu = null;
                        } else {
                            _tmpDestinationRegionNameRu = _cursor.getString(_cursorIndexOfDestinationRegionNameRu);
                        }
                        final String _tmpDestinationMetaregionName;
                        if (_cursor.isNull(_cursorIndexOfDestinationMetaregionName)) {
                            _tmpDestinationMetaregionName = null;
                        } else {
                            _tmpDestinationMetaregionName = _cursor.getString(_cursorIndexOfDestinationMetaregionName);
                        }
                        final Integer _tmpDestinationMetaregionId;
                        if (_cursor.isNull(_cursorIndexOfDestinationMetaregionId)) {
                            _tmpDestinationMetaregionId = null;
                        } else {
                            _tmpDestinationMetaregionId = _cursor.getInt(_cursorIndexOfDestinationMetaregionId);
                        }
                        final String _tmpCountryBackgroundImage;
                        if (_cursor.isNull(_cursorIndexOfCountryBackgroundImage)) {
                            _tmpCountryBackgroundImage = null;
                        } else {
                            _tmpCountryBackgroundImage = _cursor.getString(_cursorIndexOfCountryBackgroundImage);
                        }
                        final int _tmpAdults;
                        // Read with getInt and no isNull check, because the entity field is a
                        // primitive int.
                        _tmpAdults = _cursor.getInt(_cursorIndexOfAdults);
                        final List<Integer> _tmpKids;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfKids)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfKids);
                        }
                        // parseIntList rebuilds the kids list from the String that joinIntList
                        // wrote in bind().
                        _tmpKids = typeConverters.parseIntList(_tmp_7);
                        _item = new SearchRequestRoomObject(_tmpStartDate, _tmpStartDateFrom,
                                _tmpStartDateTo, _tmpEndDate, _tmpEndDateFrom, _tmpEndDateTo,
                                _tmpSearchType, _tmpDestinationCountryId, _tmpDestinationRegionId,
                                _tmpDestinationHotelId, _tmpDestinationHotelNameRu,
                                _tmpDepartureCountryId, _tmpDepartureCityId, _tmpDepartureCityNameRu,
                                _tmpDepartureCityNameRuForm2, _tmpDepartureCityNameEn,
                                _tmpDestinationCountryNameRu, _tmpDestinationCountryNameEn,
                                _tmpDestinationRegionNameRu, _tmpDestinationMetaregionName,
                                _tmpDestinationMetaregionId, _tmpCountryBackgroundImage, _tmpAdults,
                                _tmpKids);
                        // The constructor takes no id, so the row's id, possibly assigned by
                        // SQLite through nullif, is set after the object is built.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This query object is built anew on each call to listSearchRequests, so it
                    // goes to release() as soon as its one run finishes.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The Java parameter order differs from the placeholder order. adults, the last value
     * parameter, goes to position 2, and departureCityId goes to position 8. Each binding names
     * its position, so a change to the SQL needs the matching binding moved too.
     */
    @Override
    public Object deleteSearchRequests(final SearchType searchType, final Date startDateFrom,
                                       final Date startDateTo, final Date endDateFrom,
                                       final Date endDateTo, final Integer destinationCountryId,
                                       final Integer destinationRegionId,
                                       final Integer destinationHotelId,
                                       final Integer destinationMetaregionId,
                                       final Integer departureCityId, final List<Integer> kids,
                                       final int adults, final Continuation<? super Unit> $completion) {
        // true marks the work as transactional for Room, and the Callable opens the transaction
        // itself around the DELETE.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement from acquire() is fully bound before beginTransaction() is called. It goes back through
                // release() in the finally block, after endTransaction().
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
                final String _tmp = typeConverters.searchTypeToName(searchType);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                // Bound as a number with no null case, since adults is a primitive.
                _stmt.bindLong(_argIndex, adults);
                _argIndex = 3;
                // Converted with the same joinIntList as bind(), so a stored kids list is matched
                // only by a list that joins to the same String.
                final String _tmp_1 = typeConverters.joinIntList(kids);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_1);
                }
                _argIndex = 4;
                // Dates go through toEpochMillis, as in bind(). A null date binds NULL, which the
                // = tests in the DELETE never match.
                final Long _tmp_2 = typeConverters.toEpochMillis(startDateFrom);
                if (_tmp_2 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp_2);
                }
                _argIndex = 5;
                final Long _tmp_3 = typeConverters.toEpochMillis(startDateTo);
                if (_tmp_3 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp_3);
                }
                _argIndex = 6;
                final Long _tmp_4 = typeConverters.toEpochMillis(endDateFrom);
                if (_tmp_4 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp_4);
                }
                _argIndex = 7;
                final Long _tmp_5 = typeConverters.toEpochMillis(endDateTo);
                if (_tmp_5 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp_5);
                }
                _argIndex = 8;
                if (departureCityId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, departureCityId);
                }
                _argIndex = 9;
                if (destinationCountryId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, destinationCountryId);
                }
                _argIndex = 10;
                if (destinationRegionId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, destinationRegionId);
                }
                _argIndex = 11;
                if (destinationHotelId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, destinationHotelId);
                }
                _argIndex = 12;
                if (destinationMetaregionId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, destinationMetaregionId);
                }
                database.beginTransaction();
                try {
                    // executeUpdateDelete() runs inside try, so endTransaction() and the release of _stmt still happen when it
                    // throws.
                    _stmt.executeUpdateDelete();
                    // Reached only when the DELETE ran without throwing. Deleting zero rows also
                    // counts as success.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Returning the statement to deleteStatement lets the next call reuse it. The
                    // release comes after endTransaction() and runs even when the DELETE threw.
                    deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs the UPDATE declared on SearchRequestDao with every value bound as a parameter; cityIds
     * expands to one placeholder per id (a null or empty list to a single NULL).
     */
    @Override
    public Object updateSearchRequest(final SearchType searchType, final Date checkInFrom,
                                      final Date checkInTo, final Date checkOutFrom,
                                      final Date checkOutTo, final Integer minAdults,
                                      final Integer maxAdults, final Integer minChildren,
                                      final Integer maxChildren, final Integer minRooms,
                                      final List<Integer> cityIds, final int limit,
                                      final Continuation<? super Unit> $completion) {
        // true marks the update as transactional for Room. No beginTransaction() is made here; the
        // single execSQL statement is the whole unit of work.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A null or empty list becomes one NULL, giving city_id IN (NULL), which matches
                // no row. The subquery then returns no ids, NOT IN over an empty set is true, and
                // every row of that search type gets removed = 1.
                final List<Integer> _ids = cityIds == null || cityIds.isEmpty() ? Collections.<Integer>singletonList(null) : cityIds;
                // The outer UPDATE flags every row of the search type whose id is not among the
                // kept ids. The subquery keeps at most limit ids of rows that match all criteria
                // and one of the given cities. For cityIds [4, 5] and limit 10, up to ten matching
                // rows in city 4 or 5 stay unflagged, and all other rows of that type get removed
                // = 1.
                final StringBuilder _sql = new StringBuilder("UPDATE mss_search_room_object SET removed = 1 WHERE search_type = ? AND id NOT IN (SELECT id FROM mss_search_room_object WHERE search_type = ? AND check_in_from = ? AND check_in_to = ? AND check_out_from = ? AND check_out_to = ? AND min_local_adults = ? AND max_local_adults = ? AND min_children = ? AND max_children = ? AND min_rooms= ? AND city_id IN (");
                // appendPlaceholders writes one "?" per id, separated by commas, so three ids give
                // "?,?,?". The argument list must then hold exactly that many id values.
                StringUtil.appendPlaceholders(_sql, _ids.size());
                _sql.append(") LIMIT ?)");
                // The same name fills the outer and the inner search_type placeholder, so both
                // parts look at one type.
                final String _type = typeConverters.searchTypeToName(searchType);
                // Argument order must match the placeholders: the type twice, four dates as epoch
                // millis, the five counts, then the ids, then limit. A null count or date is bound
                // as NULL, and the = tests in the subquery never match NULL, so the subquery then
                // keeps nothing.
                final List<Object> _args = new ArrayList<Object>(Arrays.<Object>asList(_type, _type,
                        typeConverters.toEpochMillis(checkInFrom), typeConverters.toEpochMillis(checkInTo),
                        typeConverters.toEpochMillis(checkOutFrom), typeConverters.toEpochMillis(checkOutTo),
                        minAdults, maxAdults, minChildren, maxChildren, minRooms));
                // The ids fill the IN list placeholders, which follow the eleven fixed arguments.
                _args.addAll(_ids);
                // limit fills the last placeholder, the LIMIT of the subquery.
                _args.add(limit);
                // execSQL binds the array in order and returns nothing, so the number of flagged
                // rows is not reported. The SQL runs directly on the writable database rather than
                // through a compiled Room statement.
                database.getOpenHelper().getWritableDatabase().execSQL(_sql.toString(), _args.toArray());
                return Unit.INSTANCE;
            }
        }, $completion);
    }
}
