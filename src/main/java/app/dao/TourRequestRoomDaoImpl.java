/*
 * Persists tour search requests to the tour_request_room_object table and reads one back by its
 * id, converting between the TourRequestRoomObject entity and SQLite columns. Saving goes through
 * a single insertion adapter that maps the entity's 39 fields onto statement parameters by
 * position. Reading builds a parameterized SELECT, then resolves every column by name and copies
 * each value into a fresh entity. Both directions share one TypeConverters instance for search
 * types, dates and the integer list, so values written by bind are read back through the matching
 * converter.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

import app.converter.TypeConverters;
import level.travel.model.room_object.TourRequestRoomObject;

/**
 * Implements TourRequestDao on top of a RoomDatabase. All SQL, parameter positions and column
 * names in this class must stay in step with the table layout, because nothing here checks them at
 * compile time.
 */
public final class TourRequestRoomDaoImpl implements TourRequestDao {
  /**
   * Database handle used for the main-thread check, transactions and queries, and passed to the
   * insertion adapter as its owner.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every save, so its INSERT statement text and its
   * bind logic are defined in one place.
   */
  private final EntityInsertionAdapter<TourRequestRoomObject> __insertionAdapterOfTourRequestRoomObject;

  /**
   * Converter instance shared by bind and by the read path; a change to one conversion must keep
   * its write and read halves symmetric, or saved rows will not round-trip.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Only stores the database and builds the insertion adapter; no SQL runs here.
   */
  public TourRequestRoomDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter captures __typeConverters from the enclosing instance, so it must be
    // created after that field is initialised, which Java field initialisers guarantee before the
    // constructor body runs.
    this.__insertionAdapterOfTourRequestRoomObject = new EntityInsertionAdapter<TourRequestRoomObject>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 39 placeholders are matched purely by order: parameter 1 is id,
        // parameter 3 is searchType, parameter 25 is flightDate and parameter 39 is endDateTo.
        // Adding or moving a column means editing this list, the placeholder count and every index
        // in bind together. INSERT OR REPLACE makes a row that conflicts on a primary key or
        // unique constraint be deleted and replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `tour_request_room_object` (`id`,`requestId`,`searchType`,`query`,`departureCountryId`,`departureCountryCode`,`departureCountryNameRu`,`departureCountryNameEn`,`departureCityId`,`departureCityNameRu`,`departureCityNameEn`,`departureCityNameRuForm2`,`destinationPlace`,`destinationCountryId`,`destinationCountryCode`,`destinationCountryNameRu`,`destinationCountryNameRuForm2`,`destinationCountryNameEn`,`destinationCityId`,`destinationCityNameRu`,`destinationHotelId`,`destinationHotelNameRu`,`destinationMetaregionName`,`destinationMetaregionId`,`flightDate`,`flexElroLia`,`nights`,`flexNights`,`adults`,`kidsNumberAndAges`,`hotelStarsFrom`,`hotelStarsTo`,`imageUrl`,`startDate`,`startDateFrom`,`startDateTo`,`endDate`,`endDateFrom`,`endDateTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TourRequestRoomObject value) {
        // Nullable reference fields follow one rule throughout: a null value binds SQL NULL,
        // anything else binds its value, so no field is ever skipped and positions never shift.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequestId());
        }
        // The search type is stored as a string produced by the converter; when the converter
        // returns null the column gets NULL rather than a literal string.
        final String _tmp = __typeConverters.searchTypeToName(value.getSearchType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getQuery() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuery());
        }
        // departureCountryId is bound without a null check because its getter feeds bindLong
        // directly; the same holds for departureCityId, nights and adults, so those four columns
        // always receive a number.
        stmt.bindLong(5, value.getDepartureCountryId());
        if (value.getDepartureCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartureCountryCode());
        }
        if (value.getDepartureCountryNameRu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDepartureCountryNameRu());
        }
        if (value.getDepartureCountryNameEn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDepartureCountryNameEn());
        }
        stmt.bindLong(9, value.getDepartureCityId());
        if (value.getDepartureCityNameRu() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDepartureCityNameRu());
        }
        if (value.getDepartureCityNameEn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDepartureCityNameEn());
        }
        if (value.getDepartureCityNameRuForm2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDepartureCityNameRuForm2());
        }
        if (value.getDestinationPlace() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDestinationPlace());
        }
        // Nullable Integer ids are widened to long by bindLong; for example a destinationCountryId
        // of 12 is stored as the integer 12, and a null leaves the column NULL.
        if (value.getDestinationCountryId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDestinationCountryId());
        }
        if (value.getDestinationCountryCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDestinationCountryCode());
        }
        if (value.getDestinationCountryNameRu() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDestinationCountryNameRu());
        }
        if (value.getDestinationCountryNameRuForm2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDestinationCountryNameRuForm2());
        }
        if (value.getDestinationCountryNameEn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDestinationCountryNameEn());
        }
        if (value.getDestinationCityId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDestinationCityId());
        }
        if (value.getDestinationCityNameRu() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDestinationCityNameRu());
        }
        if (value.getDestinationHotelId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getDestinationHotelId());
        }
        if (value.getDestinationHotelNameRu() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDestinationHotelNameRu());
        }
        if (value.getDestinationMetaregionName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDestinationMetaregionName());
        }
        if (value.getDestinationMetaregionId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getDestinationMetaregionId());
        }
        // Dates are stored as Long values from toEpochMillis; reading them back relies on toDate
        // accepting the same Long, so both converter methods define the stored format.
        final Long _tmp_1 = __typeConverters.toEpochMillis(value.getFlightDate());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_1);
        }
        // flexElroLia is a nullable Integer handled like the other optional numbers.
        if (value.getFlexElroLia() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getFlexElroLia());
        }
        // nights and adults are required numbers bound unconditionally, matching the primitive int
        // reads in observeTourRequests.
        stmt.bindLong(27, value.getNights());
        if (value.getFlexNights() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getFlexNights());
        }
        stmt.bindLong(29, value.getAdults());
        // The kids list is flattened into a single string column by joinIntList and restored by
        // parseIntList on read, so both must agree on the separator and element order.
        final String _tmp_2 = __typeConverters.joinIntList(value.getKidsNumberAndAges());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        if (value.getHotelStarsFrom() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getHotelStarsFrom());
        }
        if (value.getHotelStarsTo() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getHotelStarsTo());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getImageUrl());
        }
        // The six start and end date columns, parameters 34 to 39, all use the same epoch
        // conversion as flightDate.
        final Long _tmp_3 = __typeConverters.toEpochMillis(value.getStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_3);
        }
        final Long _tmp_4 = __typeConverters.toEpochMillis(value.getStartDateFrom());
        if (_tmp_4 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_4);
        }
        final Long _tmp_5 = __typeConverters.toEpochMillis(value.getStartDateTo());
        if (_tmp_5 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_5);
        }
        final Long _tmp_6 = __typeConverters.toEpochMillis(value.getEndDate());
        if (_tmp_6 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_6);
        }
        final Long _tmp_7 = __typeConverters.toEpochMillis(value.getEndDateFrom());
        if (_tmp_7 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_7);
        }
        final Long _tmp_8 = __typeConverters.toEpochMillis(value.getEndDateTo());
        if (_tmp_8 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_8);
        }
      }
    };
  }

  /**
   * Reports an empty list, so no converter instances are expected from outside; this class builds
   * its own TypeConverters in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveTourRequest(TourRequestRoomObject request) {
    // Room rejects this call on the main thread unless the database was built to allow main-thread
    // queries, so callers must schedule saves on a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // If bind or the insert throws, setTransactionSuccessful is skipped and the finally block
      // rolls the transaction back.
      __insertionAdapterOfTourRequestRoomObject.insert(request);
      // Marking success before endTransaction is what turns the end into a commit; without it
      // every save would be rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths so the transaction is always closed, committing or rolling back
      // depending on whether the line above was reached.
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<TourRequestRoomObject> observeTourRequests(String id) {
    // The single placeholder keeps the id out of the SQL text, so any string is matched literally.
    final String _sql = "SELECT * FROM tour_request_room_object WHERE id = (?)";
    // Acquires a pooled query object sized for one argument; it is handed back to the pool in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the condition id = NULL, which SQL never evaluates to true, so a null id
    // finds no row and the Maybe completes empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // fromCallable invokes call once per subscription, so each subscriber gets a fresh read of the
    // current row; a null returned from call becomes an empty completion rather than an error.
    return Maybe.fromCallable(new Callable<TourRequestRoomObject>() {
      @Override
      public TourRequestRoomObject call() throws Exception {
        // Executes the bound statement against the database and yields a cursor that must be
        // closed, which the finally block below does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so SELECT * tolerates a different physical
          // column order, but any missing column makes getColumnIndexOrThrow throw and the Maybe
          // signal an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfDepartureCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "departureCountryId");
          final int _cursorIndexOfDepartureCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departureCountryCode");
          final int _cursorIndexOfDepartureCountryNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "departureCountryNameRu");
          final int _cursorIndexOfDepartureCountryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "departureCountryNameEn");
          final int _cursorIndexOfDepartureCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "departureCityId");
          final int _cursorIndexOfDepartureCityNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "departureCityNameRu");
          final int _cursorIndexOfDepartureCityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "departureCityNameEn");
          final int _cursorIndexOfDepartureCityNameRuForm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "departureCityNameRuForm2");
          final int _cursorIndexOfDestinationPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlace");
          final int _cursorIndexOfDestinationCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCountryId");
          final int _cursorIndexOfDestinationCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCountryCode");
          final int _cursorIndexOfDestinationCountryNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCountryNameRu");
          final int _cursorIndexOfDestinationCountryNameRuForm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCountryNameRuForm2");
          final int _cursorIndexOfDestinationCountryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCountryNameEn");
          final int _cursorIndexOfDestinationCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityId");
          final int _cursorIndexOfDestinationCityNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCityNameRu");
          final int _cursorIndexOfDestinationHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationHotelId");
          final int _cursorIndexOfDestinationHotelNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationHotelNameRu");
          final int _cursorIndexOfDestinationMetaregionName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationMetaregionName");
          final int _cursorIndexOfDestinationMetaregionId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationMetaregionId");
          final int _cursorIndexOfFlightDate = CursorUtil.getColumnIndexOrThrow(_cursor, "flightDate");
          final int _cursorIndexOfFlexElroLia = CursorUtil.getColumnIndexOrThrow(_cursor, "flexElroLia");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
          final int _cursorIndexOfFlexNights = CursorUtil.getColumnIndexOrThrow(_cursor, "flexNights");
          final int _cursorIndexOfAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "adults");
          final int _cursorIndexOfKidsNumberAndAges = CursorUtil.getColumnIndexOrThrow(_cursor, "kidsNumberAndAges");
          final int _cursorIndexOfHotelStarsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelStarsFrom");
          final int _cursorIndexOfHotelStarsTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelStarsTo");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStartDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateFrom");
          final int _cursorIndexOfStartDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTo");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateFrom");
          final int _cursorIndexOfEndDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTo");
          // Assigned exactly once on both branches, which is why it can be final.
          final TourRequestRoomObject _result;
          // Only the first row is read; if several rows shared the same id, the rest would be
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            // Each nullable column is checked with isNull before reading, so a NULL stored by bind
            // comes back as a Java null instead of a default value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The entity is created with its no-argument constructor and then filled field by
            // field through setters, starting with the id read just above.
            _result = new TourRequestRoomObject();
            _result.setId(_tmpId);
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            _result.setRequestId(_tmpRequestId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSearchType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSearchType);
            }
            // The stored string, possibly null, is turned back into a search type by the converter
            // that mirrors searchTypeToName.
            _result.setSearchType(__typeConverters.toSearchType(_tmp));
            final String _tmpQuery;
            if (_cursor.isNull(_cursorIndexOfQuery)) {
              _tmpQuery = null;
            } else {
              _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            }
            _result.setQuery(_tmpQuery);
            // Read with getInt and no isNull check, matching the unconditional bindLong on save;
            // the same applies to departureCityId, nights and adults.
            final int _tmpDepartureCountryId;
            _tmpDepartureCountryId = _cursor.getInt(_cursorIndexOfDepartureCountryId);
            _result.setDepartureCountryId(_tmpDepartureCountryId);
            final String _tmpDepartureCountryCode;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryCode)) {
              _tmpDepartureCountryCode = null;
            } else {
              _tmpDepartureCountryCode = _cursor.getString(_cursorIndexOfDepartureCountryCode);
            }
            _result.setDepartureCountryCode(_tmpDepartureCountryCode);
            final String _tmpDepartureCountryNameRu;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryNameRu)) {
              _tmpDepartureCountryNameRu = null;
            } else {
              _tmpDepartureCountryNameRu = _cursor.getString(_cursorIndexOfDepartureCountryNameRu);
            }
            _result.setDepartureCountryNameRu(_tmpDepartureCountryNameRu);
            final String _tmpDepartureCountryNameEn;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryNameEn)) {
              _tmpDepartureCountryNameEn = null;
            } else {
              _tmpDepartureCountryNameEn = _cursor.getString(_cursorIndexOfDepartureCountryNameEn);
            }
            _result.setDepartureCountryNameEn(_tmpDepartureCountryNameEn);
            final int _tmpDepartureCityId;
            _tmpDepartureCityId = _cursor.getInt(_cursorIndexOfDepartureCityId);
            _result.setDepartureCityId(_tmpDepartureCityId);
            final String _tmpDepartureCityNameRu;
            if (_cursor.isNull(_cursorIndexOfDepartureCityNameRu)) {
              _tmpDepartureCityNameRu = null;
            } else {
              _tmpDepartureCityNameRu = _cursor.getString(_cursorIndexOfDepartureCityNameRu);
            }
            _result.setDepartureCityNameRu(_tmpDepartureCityNameRu);
            final String _tmpDepartureCityNameEn;
            if (_cursor.isNull(_cursorIndexOfDepartureCityNameEn)) {
              _tmpDepartureCityNameEn = null;
            } else {
              _tmpDepartureCityNameEn = _cursor.getString(_cursorIndexOfDepartureCityNameEn);
            }
            _result.setDepartureCityNameEn(_tmpDepartureCityNameEn);
            final String _tmpDepartureCityNameRuForm2;
            if (_cursor.isNull(_cursorIndexOfDepartureCityNameRuForm2)) {
              _tmpDepartureCityNameRuForm2 = null;
            } else {
              _tmpDepartureCityNameRuForm2 = _cursor.getString(_cursorIndexOfDepartureCityNameRuForm2);
            }
            _result.setDepartureCityNameRuForm2(_tmpDepartureCityNameRuForm2);
            final String _tmpDestinationPlace;
            if (_cursor.isNull(_cursorIndexOfDestinationPlace)) {
              _tmpDestinationPlace = null;
            } else {
              _tmpDestinationPlace = _cursor.getString(_cursorIndexOfDestinationPlace);
            }
            _result.setDestinationPlace(_tmpDestinationPlace);
            // Optional numeric columns become Integer so that NULL survives the round trip; getInt
            // is only called once the column is known to be non-null.
            final Integer _tmpDestinationCountryId;
            if (_cursor.isNull(_cursorIndexOfDestinationCountryId)) {
              _tmpDestinationCountryId = null;
            } else {
              _tmpDestinationCountryId = _cursor.getInt(_cursorIndexOfDestinationCountryId);
            }
            _result.setDestinationCountryId(_tmpDestinationCountryId);
            final String _tmpDestinationCountryCode;
            if (_cursor.isNull(_cursorIndexOfDestinationCountryCode)) {
              _tmpDestinationCountryCode = null;
            } else {
              _tmpDestinationCountryCode = _cursor.getString(_cursorIndexOfDestinationCountryCode);
            }
            _result.setDestinationCountryCode(_tmpDestinationCountryCode);
            final String _tmpDestinationCountryNameRu;
            if (_cursor.isNull(_cursorIndexOfDestinationCountryNameRu)) {
              _tmpDestinationCountryNameRu = null;
            } else {
              _tmpDestinationCountryNameRu = _cursor.getString(_cursorIndexOfDestinationCountryNameRu);
            }
            _result.setDestinationCountryNameRu(_tmpDestinationCountryNameRu);
            final String _tmpDestinationCountryNameRuForm2;
            if (_cursor.isNull(_cursorIndexOfDestinationCountryNameRuForm2)) {
              _tmpDestinationCountryNameRuForm2 = null;
            } else {
              _tmpDestinationCountryNameRuForm2 = _cursor.getString(_cursorIndexOfDestinationCountryNameRuForm2);
            }
            _result.setDestinationCountryNameRuForm2(_tmpDestinationCountryNameRuForm2);
            final String _tmpDestinationCountryNameEn;
            if (_cursor.isNull(_cursorIndexOfDestinationCountryNameEn)) {
              _tmpDestinationCountryNameEn = null;
            } else {
              _tmpDestinationCountryNameEn = _cursor.getString(_cursorIndexOfDestinationCountryNameEn);
            }
            _result.setDestinationCountryNameEn(_tmpDestinationCountryNameEn);
            final Integer _tmpDestinationCityId;
            if (_cursor.isNull(_cursorIndexOfDestinationCityId)) {
              _tmpDestinationCityId = null;
            } else {
              _tmpDestinationCityId = _cursor.getInt(_cursorIndexOfDestinationCityId);
            }
            _result.setDestinationCityId(_tmpDestinationCityId);
            final String _tmpDestinationCityNameRu;
            if (_cursor.isNull(_cursorIndexOfDestinationCityNameRu)) {
              _tmpDestinationCityNameRu = null;
            } else {
              _tmpDestinationCityNameRu = _cursor.getString(_cursorIndexOfDestinationCityNameRu);
            }
            _result.setDestinationCityNameRu(_tmpDestinationCityNameRu);
            final Integer _tmpDestinationHotelId;
            if (_cursor.isNull(_cursorIndexOfDestinationHotelId)) {
              _tmpDestinationHotelId = null;
            } else {
              _tmpDestinationHotelId = _cursor.getInt(_cursorIndexOfDestinationHotelId);
            }
            _result.setDestinationHotelId(_tmpDestinationHotelId);
            final String _tmpDestinationHotelNameRu;
            if (_cursor.isNull(_cursorIndexOfDestinationHotelNameRu)) {
              _tmpDestinationHotelNameRu = null;
            } else {
              _tmpDestinationHotelNameRu = _cursor.getString(_cursorIndexOfDestinationHotelNameRu);
            }
            _result.setDestinationHotelNameRu(_tmpDestinationHotelNameRu);
            final String _tmpDestinationMetaregionName;
            if (_cursor.isNull(_cursorIndexOfDestinationMetaregionName)) {
              _tmpDestinationMetaregionName = null;
            } else {
              _tmpDestinationMetaregionName = _cursor.getString(_cursorIndexOfDestinationMetaregionName);
            }
            _result.setDestinationMetaregionName(_tmpDestinationMetaregionName);
            final Integer _tmpDestinationMetaregionId;
            if (_cursor.isNull(_cursorIndexOfDestinationMetaregionId)) {
              _tmpDestinationMetaregionId = null;
            } else {
              _tmpDestinationMetaregionId = _cursor.getInt(_cursorIndexOfDestinationMetaregionId);
            }
            _result.setDestinationMetaregionId(_tmpDestinationMetaregionId);
            // Dates are read as Long, null when the column is NULL, then handed to toDate,
            // mirroring toEpochMillis in bind.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFlightDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFlightDate);
            }
            _result.setFlightDate(__typeConverters.toDate(_tmp_1));
            final Integer _tmpFlexElroLia;
            if (_cursor.isNull(_cursorIndexOfFlexElroLia)) {
              _tmpFlexElroLia = null;
            } else {
              _tmpFlexElroLia = _cursor.getInt(_cursorIndexOfFlexElroLia);
            }
            // flexElroLia is read like the other optional integers and may come back null.
            _result.setFlexElroLia(_tmpFlexElroLia);
            final int _tmpNights;
            _tmpNights = _cursor.getInt(_cursorIndexOfNights);
            _result.setNights(_tmpNights);
            final Integer _tmpFlexNights;
            if (_cursor.isNull(_cursorIndexOfFlexNights)) {
              _tmpFlexNights = null;
            } else {
              _tmpFlexNights = _cursor.getInt(_cursorIndexOfFlexNights);
            }
            _result.setFlexNights(_tmpFlexNights);
            final int _tmpAdults;
            _tmpAdults = _cursor.getInt(_cursorIndexOfAdults);
            _result.setAdults(_tmpAdults);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfKidsNumberAndAges)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfKidsNumberAndAges);
            }
            // parseIntList receives the string produced by joinIntList on save, or null when the
            // column was NULL.
            _result.setKidsNumberAndAges(__typeConverters.parseIntList(_tmp_2));
            final Integer _tmpHotelStarsFrom;
            if (_cursor.isNull(_cursorIndexOfHotelStarsFrom)) {
              _tmpHotelStarsFrom = null;
            } else {
              _tmpHotelStarsFrom = _cursor.getInt(_cursorIndexOfHotelStarsFrom);
            }
            _result.setHotelStarsFrom(_tmpHotelStarsFrom);
            final Integer _tmpHotelStarsTo;
            if (_cursor.isNull(_cursorIndexOfHotelStarsTo)) {
              _tmpHotelStarsTo = null;
            } else {
              _tmpHotelStarsTo = _cursor.getInt(_cursorIndexOfHotelStarsTo);
            }
            _result.setHotelStarsTo(_tmpHotelStarsTo);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _result.setImageUrl(_tmpImageUrl);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            // The remaining five date columns repeat the flightDate pattern in the same order as
            // parameters 34 to 39.
            _result.setStartDate(__typeConverters.toDate(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartDateFrom)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfStartDateFrom);
            }
            _result.setStartDateFrom(__typeConverters.toDate(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStartDateTo)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfStartDateTo);
            }
            _result.setStartDateTo(__typeConverters.toDate(_tmp_5));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _result.setEndDate(__typeConverters.toDate(_tmp_6));
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfEndDateFrom)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfEndDateFrom);
            }
            _result.setEndDateFrom(__typeConverters.toDate(_tmp_7));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEndDateTo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfEndDateTo);
            }
            _result.setEndDateTo(__typeConverters.toDate(_tmp_8));
          } else {
            // No matching row: the callable returns null, which the Maybe turns into completion
            // without a value.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor even when a column lookup or converter throws, so a failed read does
          // not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
