/*
 * Provides the concrete Room database behind AppDatabase: it hands out one lazily built DAO per
 * interface, defines nine SQLite tables, and tells Room how to create, drop, open, validate and
 * clear them. Room calls createOpenHelper to get a SupportSQLiteOpenHelper whose RoomOpenHelper
 * delegate runs createAllTables on a new file, dropAllTables on a destructive upgrade, and
 * onValidateSchema to compare each table with the schema the code expects. onOpen stores the
 * opened database and starts the invalidation tracker, and every DAO is constructed with this
 * instance. The same nine table names appear in createAllTables, dropAllTables, clearAllTables,
 * createInvalidationTracker and onValidateSchema, so adding or removing a table means editing all
 * five places in step.
 */
package level.travel.core.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.CityDao;
import app.dao.CityRoomDao;
import app.dao.ClientRoomDao;
import dao.ClientRoomDaoImpl;
import app.dao.CouponDao;
import app.dao.CouponRoomDaoImpl;
import app.dao.HitDao;
import app.dao.HitRoomObjectDaoImpl;
import app.dao.NotificationDao;
import app.dao.NotificationRoomDaoImpl;
import app.dao.SearchRequestDao;
import app.dao.SearchRequestRoomDaoImpl;
import app.dao.TourRequestDao;
import app.dao.TourRequestRoomDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adds to AppDatabase the seven DAO accessors and the create, open, validate and clear logic Room
 * needs; the helper returned by createOpenHelper and every DAO built here work through this single
 * object.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO, null until the first tourRequestDao() call; volatile so the unlocked null check
     * in the getter only ever sees a fully constructed object published by another thread.
     */
    private volatile TourRequestDao tourRequestDao;

    /**
     * Same lazy, volatile cache as tourRequestDao, filled once by cityDao() with a CityRoomDao.
     */
    private volatile CityDao cityDao;

    /**
     * Lazy cache filled by clientRoomDao(); stays null if that getter is never called, so nothing
     * is built up front.
     */
    private volatile ClientRoomDao clientRoomDao;

    /**
     * Lazy cache filled by hitDao() with a HitRoomObjectDaoImpl.
     */
    private volatile HitDao hitDao;

    /**
     * Lazy cache filled by notificationDao() with a NotificationRoomDaoImpl.
     */
    private volatile NotificationDao notificationDao;

    /**
     * Lazy cache filled by couponDao() with a CouponRoomDaoImpl.
     */
    private volatile CouponDao couponDao;

    /**
     * Lazy cache filled by searchRequestDao() with a SearchRequestRoomDaoImpl.
     */
    private volatile SearchRequestDao searchRequestDao;

    /**
     * Returns one shared ClientRoomDaoImpl for the life of this database, built on first use by
     * double-checked locking; the six other getters below follow the same pattern.
     */
    @Override
    public ClientRoomDao clientRoomDao() {
        // Fast path: once the field is set, later calls return it without taking the lock.
        if (clientRoomDao != null) {
            return clientRoomDao;
        } else {
            // Locks on the database object itself, the same monitor all seven getters use, so two
            // threads that both saw null cannot each build an implementation.
            synchronized(this) {
                // Second check inside the lock: a thread that waited here finds the field already
                // set by the first thread and skips construction.
                if(clientRoomDao == null) {
                    // The DAO receives this database, so its queries run through the helper and
                    // tracker set up in this class.
                    clientRoomDao = new ClientRoomDaoImpl(this);
                }
                // Returned from inside the lock so the caller gets the value written under it,
                // whether this thread created it or another did.
                return clientRoomDao;
            }
        }
    }

    /**
     * Lazily builds a single CouponRoomDaoImpl with the same double-checked locking as
     * clientRoomDao(); repeated calls return that one object.
     */
    @Override
    public CouponDao couponDao() {
        if (couponDao != null) {
            return couponDao;
        } else {
            synchronized(this) {
                if(couponDao == null) {
                    couponDao = new CouponRoomDaoImpl(this);
                }
                return couponDao;
            }
        }
    }

    /**
     * Lazily builds a single HitRoomObjectDaoImpl; the volatile field plus the second null check
     * inside the lock keep it to one instance even under concurrent first calls.
     */
    @Override
    public HitDao hitDao() {
        if (hitDao != null) {
            return hitDao;
        } else {
            synchronized(this) {
                if(hitDao == null) {
                    hitDao = new HitRoomObjectDaoImpl(this);
                }
                return hitDao;
            }
        }
    }

    /**
     * Lazily builds a single NotificationRoomDaoImpl under the shared lock on this database.
     */
    @Override
    public NotificationDao notificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized(this) {
                if(notificationDao == null) {
                    notificationDao = new NotificationRoomDaoImpl(this);
                }
                return notificationDao;
            }
        }
    }

    /**
     * Lazily builds a single CityRoomDao, the class that implements CityDao here, and caches it in
     * cityDao.
     */
    @Override
    public CityDao cityDao() {
        if (cityDao != null) {
            return cityDao;
        } else {
            synchronized(this) {
                if(cityDao == null) {
                    cityDao = new CityRoomDao(this);
                }
                return cityDao;
            }
        }
    }

    /**
     * Lazily builds a single SearchRequestRoomDaoImpl under the shared lock; after the first call
     * no locking happens.
     */
    @Override
    public SearchRequestDao searchRequestDao() {
        if (searchRequestDao != null) {
            return searchRequestDao;
        } else {
            synchronized(this) {
                if(searchRequestDao == null) {
                    searchRequestDao = new SearchRequestRoomDaoImpl(this);
                }
                return searchRequestDao;
            }
        }
    }

    /**
     * Lazily builds a single TourRequestRoomDaoImpl under the shared lock on this database.
     */
    @Override
    public TourRequestDao tourRequestDao() {
        if (tourRequestDao != null) {
            return tourRequestDao;
        } else {
            synchronized(this) {
                if(tourRequestDao == null) {
                    tourRequestDao = new TourRequestRoomDaoImpl(this);
                }
                return tourRequestDao;
            }
        }
    }

    /**
     * Deletes the rows of all nine tables through the base class while keeping the tables
     * themselves; a table left out of this list would keep its rows after a clear, and
     * room_master_table is deliberately not listed so the identity hash survives.
     */
    @Override
    public void clearAllTables() {
        super.performClear(false, "tour_request_room_object", "city_room_object", "country_room_object", "client_room_object", "hit_room_object", "notification_room_object", "coupon_room_object", "client_order_room_object", "search_request_room_object");
    }

    /**
     * Builds the tracker that tells observers which tables changed; only the nine names passed
     * here can be observed.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty because none of the CREATE statements below define FTS tables that would need
        // shadow tables.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because no views are created, so no view has to be mapped to the tables it reads.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tour_request_room_object","city_room_object","country_room_object","client_room_object","hit_room_object","notification_room_object","coupon_room_object","client_order_room_object","search_request_room_object");
    }

    /**
     * Wires the table definitions into a RoomOpenHelper callback and asks the factory from the
     * builder configuration to produce the actual SQLite helper around it.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 16 is the schema version handed to Room; when a file on disk holds a lower version, Room
        // runs migrations or the destructive path before opening.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
            // Runs once on a brand-new file to create every table and record the identity hash; IF
            // NOT EXISTS lets it also rebuild the set after dropAllTables without failing on
            // survivors.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // NOT NULL here must agree with the true flags in onValidateSchema:
                // departureCityNameRu is NOT NULL and validated with true, departureCityNameEn is
                // nullable and validated with false; the columns flexElroLia and the others must
                // be mirrored there one for one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tour_request_room_object` (`id` TEXT NOT NULL, `requestId` TEXT NOT NULL, `searchType` TEXT NOT NULL, `query` TEXT NOT NULL, `departureCountryId` INTEGER NOT NULL, `departureCountryCode` TEXT, `departureCountryNameRu` TEXT, `departureCountryNameEn` TEXT, `departureCityId` INTEGER NOT NULL, `departureCityNameRu` TEXT NOT NULL, `departureCityNameEn` TEXT, `departureCityNameRuForm2` TEXT NOT NULL, `destinationPlace` TEXT NOT NULL, `destinationCountryId` INTEGER, `destinationCountryCode` TEXT, `destinationCountryNameRu` TEXT, `destinationCountryNameRuForm2` TEXT, `destinationCountryNameEn` TEXT, `destinationCityId` INTEGER, `destinationCityNameRu` TEXT, `destinationHotelId` INTEGER, `destinationHotelNameRu` TEXT, `destinationMetaregionName` TEXT, `destinationMetaregionId` INTEGER, `flightDate` INTEGER NOT NULL, `flexElroLia` INTEGER, `nights` INTEGER NOT NULL, `flexNights` INTEGER, `adults` INTEGER NOT NULL, `kidsNumberAndAges` TEXT, `hotelStarsFrom` INTEGER, `hotelStarsTo` INTEGER, `imageUrl` TEXT, `startDate` INTEGER, `startDateFrom` INTEGER, `startDateTo` INTEGER, `endDate` INTEGER, `endDateFrom` INTEGER, `endDateTo` INTEGER, PRIMARY KEY(`id`))");
                // City rows keyed by an INTEGER id; only iata, iso2 and the three visa columns
                // accept NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `city_room_object` (`id` INTEGER NOT NULL, `nameRu` TEXT NOT NULL, `nameRuForm1` TEXT NOT NULL, `nameRuForm2` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `iata` TEXT, `priority` INTEGER NOT NULL, `iso2` TEXT, `closed` INTEGER NOT NULL, `visa_type_id` INTEGER, `visa_type` TEXT, `visa_type_ru` TEXT, PRIMARY KEY(`id`))");
                // Country rows share the visa columns with cities, but here iso2 is NOT NULL while
                // passportFormat and imageUrl are optional.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `country_room_object` (`id` INTEGER NOT NULL, `nameRu` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `iso2` TEXT NOT NULL, `priority` INTEGER NOT NULL, `passportFormat` TEXT, `imageUrl` TEXT, `closed` INTEGER NOT NULL, `visa_type_id` INTEGER, `visa_type` TEXT, `visa_type_ru` TEXT, PRIMARY KEY(`id`))");
                // Client rows need only id and external_id; every other column, including
                // authToken and token, may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `client_room_object` (`id` INTEGER NOT NULL, `external_id` INTEGER NOT NULL, `uid` TEXT, `provider` TEXT, `name` TEXT, `surname` TEXT, `phoneNumber` TEXT, `bonusScore` INTEGER, `wishListId` TEXT, `email` TEXT, `avatar` TEXT, `authToken` TEXT, `extraTourists` INTEGER, `extraOrders` INTEGER, `extraCountries` INTEGER, `token` TEXT, PRIMARY KEY(`id`))");
                // Hit rows keep their payload as text in hit_as_json with a TEXT id as key, so the
                // row layout does not change when that payload's fields do.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hit_room_object` (`id` TEXT NOT NULL, `hit_as_json` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Only two columns, both required: the id and an INTEGER expiration value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_room_object` (`id` INTEGER NOT NULL, `expiration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Coupons keep pin, available_to and a json text column, all NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_room_object` (`id` INTEGER NOT NULL, `pin` TEXT NOT NULL, `available_to` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Client orders store ordinal, page and json_data next to the id, all required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `client_order_room_object` (`id` INTEGER NOT NULL, `ordinal` INTEGER NOT NULL, `page` INTEGER NOT NULL, `json_data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The id comes last and is AUTOINCREMENT, so SQLite assigns increasing ids and
                // does not reuse ones freed by deleted rows; the six date columns and search_type
                // are required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_request_room_object` (`start_date` INTEGER NOT NULL, `start_date_from` INTEGER NOT NULL, `start_date_to` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `end_date_from` INTEGER NOT NULL, `end_date_to` INTEGER NOT NULL, `search_type` TEXT NOT NULL, `destination_country_id` INTEGER, `destination_region_id` INTEGER, `destination_hotel_id` INTEGER, `destination_hotel_name_ru` TEXT, `departure_country_id` INTEGER, `departure_city_id` INTEGER, `departure_city_name_ru` TEXT, `departure_city_name_ru_form_2` TEXT, `departure_city_name_en` TEXT, `destination_country_name_ru` TEXT NOT NULL, `destination_country_name_en` TEXT NOT NULL, `destination_region_name_ru` TEXT, `destination_metaregion_name` TEXT, `destination_metaregion_id` INTEGER, `country_background_image` TEXT, `adults` INTEGER NOT NULL, `kids` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Room's bookkeeping table; it is not in any of the table lists above, so
                // dropAllTables, clearAllTables and the tracker never touch it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row that is overwritten on each run; the stored
                // text must equal the first hash passed to RoomOpenHelper below, or Room rejects
                // the file when it opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '038ced454d844e6ce7cdc519e66900e2')");
            }

            // Used when Room falls back to a destructive upgrade: every app table is dropped,
            // callbacks are notified, and Room then calls createAllTables to rebuild them empty.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tour_request_room_object`");
                _db.execSQL("DROP TABLE IF EXISTS `city_room_object`");
                _db.execSQL("DROP TABLE IF EXISTS `country_room_object`");
                _db.execSQL("DROP TABLE IF EXISTS `client_room_object`");
                _db.execSQL("DROP TABLE IF EXISTS `hit_room_object`");
                _db.execSQL("DROP TABLE IF EXISTS `notification_room_object`");
                _db.execSQL("DROP TABLE IF EXISTS `coupon_room_object`");
                _db.execSQL("DROP TABLE IF EXISTS `client_order_room_object`");
                _db.execSQL("DROP TABLE IF EXISTS `search_request_room_object`");
                // Callbacks run only after all nine drops, so each sees the tables already gone;
                // the null check covers a database built with no callbacks.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called after createAllTables on a new file; it does nothing but forward to the
            // registered callbacks in their list order, so initial rows exist only if a callback
            // inserts them.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time the file is opened, after creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored first so the base class holds the open database before the tracker and
                // callbacks use it.
                AppDatabase_Impl.this.mDatabase = _db;
                // Starts change tracking on this connection; observers of the nine tables receive
                // no notifications until this has run.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // Callbacks come last, so they see a database whose tracker is already active.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any Migration step; it removes Room's FTS content-sync triggers from the
            // file first so migrations work on tables without them.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected schema of every table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns of tour_request_room_object, sized 39 for its 39 columns; each
                // Column gives name, SQL type, not-null flag and primary-key position, so id is
                // TEXT, true, 1 and every other column has position 0.
                final HashMap<String, TableInfo.Column> _columnsTourRequestRoomObject = new HashMap<String, TableInfo.Column>(39);
                _columnsTourRequestRoomObject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTourRequestRoomObject.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("searchType", new TableInfo.Column("searchType", "TEXT", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("departureCountryId", new TableInfo.Column("departureCountryId", "INTEGER", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("departureCountryCode", new TableInfo.Column("departureCountryCode", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("departureCountryNameRu", new TableInfo.Column("departureCountryNameRu", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("departureCountryNameEn", new TableInfo.Column("departureCountryNameEn", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("departureCityId", new TableInfo.Column("departureCityId", "INTEGER", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("departureCityNameRu", new TableInfo.Column("departureCityNameRu", "TEXT", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("departureCityNameEn", new TableInfo.Column("departureCityNameEn", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("departureCityNameRuForm2", new TableInfo.Column("departureCityNameRuForm2", "TEXT", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationPlace", new TableInfo.Column("destinationPlace", "TEXT", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationCountryId", new TableInfo.Column("destinationCountryId", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationCountryCode", new TableInfo.Column("destinationCountryCode", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationCountryNameRu", new TableInfo.Column("destinationCountryNameRu", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationCountryNameRuForm2", new TableInfo.Column("destinationCountryNameRuForm2", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationCountryNameEn", new TableInfo.Column("destinationCountryNameEn", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationCityId", new TableInfo.Column("destinationCityId", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationCityNameRu", new TableInfo.Column("destinationCityNameRu", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationHotelId", new TableInfo.Column("destinationHotelId", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationHotelNameRu", new TableInfo.Column("destinationHotelNameRu", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationMetaregionName", new TableInfo.Column("destinationMetaregionName", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("destinationMetaregionId", new TableInfo.Column("destinationMetaregionId", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("flightDate", new TableInfo.Column("flightDate", "INTEGER", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("flexElroLia", new TableInfo.Column("flexElroLia", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("nights", new TableInfo.Column("nights", "INTEGER", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("flexNights", new TableInfo.Column("flexNights", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("adults", new TableInfo.Column("adults", "INTEGER", true, 0, null, 1));
                _columnsTourRequestRoomObject.put("kidsNumberAndAges", new TableInfo.Column("kidsNumberAndAges", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("hotelStarsFrom", new TableInfo.Column("hotelStarsFrom", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("hotelStarsTo", new TableInfo.Column("hotelStarsTo", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("startDateFrom", new TableInfo.Column("startDateFrom", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("startDateTo", new TableInfo.Column("startDateTo", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("endDateFrom", new TableInfo.Column("endDateFrom", "INTEGER", false, 0, null, 1));
                _columnsTourRequestRoomObject.put("endDateTo", new TableInfo.Column("endDateTo", "INTEGER", false, 0, null, 1));
                // Both sets are empty: the expected table declares no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTourRequestRoomObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTourRequestRoomObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTourRequestRoomObject = new TableInfo("tour_request_room_object", _columnsTourRequestRoomObject, _foreignKeysTourRequestRoomObject, _indicesTourRequestRoomObject);
                // Reads the table as it actually exists in the file, for comparison with the
                // expected TableInfo.
                final TableInfo _existingTourRequestRoomObject = TableInfo.read(_db, "tour_request_room_object");
                // Validation stops at the first table that differs; the message names the table
                // and its entity class and prints both schemas, so only one mismatching table is
                // reported per failure.
                if (!_infoTourRequestRoomObject.equals(_existingTourRequestRoomObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "tour_request_room_object(level.travel.model.room_object.TourRequestRoomObject).\n"
                            + " Expected:\n" + _infoTourRequestRoomObject + "\n"
                            + " Found:\n" + _existingTourRequestRoomObject);
                }
                // City expectation, sized 12 for 12 columns; id INTEGER is the sole primary key
                // and the not-null flags mirror the CREATE statement exactly.
                final HashMap<String, TableInfo.Column> _columnsCityRoomObject = new HashMap<String, TableInfo.Column>(12);
                _columnsCityRoomObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCityRoomObject.put("nameRu", new TableInfo.Column("nameRu", "TEXT", true, 0, null, 1));
                _columnsCityRoomObject.put("nameRuForm1", new TableInfo.Column("nameRuForm1", "TEXT", true, 0, null, 1));
                _columnsCityRoomObject.put("nameRuForm2", new TableInfo.Column("nameRuForm2", "TEXT", true, 0, null, 1));
                _columnsCityRoomObject.put("nameEn", new TableInfo.Column("nameEn", "TEXT", true, 0, null, 1));
                _columnsCityRoomObject.put("iata", new TableInfo.Column("iata", "TEXT", false, 0, null, 1));
                _columnsCityRoomObject.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsCityRoomObject.put("iso2", new TableInfo.Column("iso2", "TEXT", false, 0, null, 1));
                _columnsCityRoomObject.put("closed", new TableInfo.Column("closed", "INTEGER", true, 0, null, 1));
                _columnsCityRoomObject.put("visa_type_id", new TableInfo.Column("visa_type_id", "INTEGER", false, 0, null, 1));
                _columnsCityRoomObject.put("visa_type", new TableInfo.Column("visa_type", "TEXT", false, 0, null, 1));
                _columnsCityRoomObject.put("visa_type_ru", new TableInfo.Column("visa_type_ru", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCityRoomObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCityRoomObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCityRoomObject = new TableInfo("city_room_object", _columnsCityRoomObject, _foreignKeysCityRoomObject, _indicesCityRoomObject);
                final TableInfo _existingCityRoomObject = TableInfo.read(_db, "city_room_object");
                // A city table that differs ends validation here, before countries or any later
                // table are examined.
                if (!_infoCityRoomObject.equals(_existingCityRoomObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "city_room_object(level.travel.model.room_object.CityRoomObject).\n"
                            + " Expected:\n" + _infoCityRoomObject + "\n"
                            + " Found:\n" + _existingCityRoomObject);
                }
                // Country expectation, sized 11; unlike city, iso2 is checked as not null and
                // there are no name-form columns.
                final HashMap<String, TableInfo.Column> _columnsCountryRoomObject = new HashMap<String, TableInfo.Column>(11);
                _columnsCountryRoomObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCountryRoomObject.put("nameRu", new TableInfo.Column("nameRu", "TEXT", true, 0, null, 1));
                _columnsCountryRoomObject.put("nameEn", new TableInfo.Column("nameEn", "TEXT", true, 0, null, 1));
                _columnsCountryRoomObject.put("iso2", new TableInfo.Column("iso2", "TEXT", true, 0, null, 1));
                _columnsCountryRoomObject.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsCountryRoomObject.put("passportFormat", new TableInfo.Column("passportFormat", "TEXT", false, 0, null, 1));
                _columnsCountryRoomObject.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                _columnsCountryRoomObject.put("closed", new TableInfo.Column("closed", "INTEGER", true, 0, null, 1));
                _columnsCountryRoomObject.put("visa_type_id", new TableInfo.Column("visa_type_id", "INTEGER", false, 0, null, 1));
                _columnsCountryRoomObject.put("visa_type", new TableInfo.Column("visa_type", "TEXT", false, 0, null, 1));
                _columnsCountryRoomObject.put("visa_type_ru", new TableInfo.Column("visa_type_ru", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountryRoomObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountryRoomObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountryRoomObject = new TableInfo("country_room_object", _columnsCountryRoomObject, _foreignKeysCountryRoomObject, _indicesCountryRoomObject);
                final TableInfo _existingCountryRoomObject = TableInfo.read(_db, "country_room_object");
                // Returns the country mismatch with expected and found schemas side by side.
                if (!_infoCountryRoomObject.equals(_existingCountryRoomObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "country_room_object(level.travel.model.room_object.CountryRoomObject).\n"
                            + " Expected:\n" + _infoCountryRoomObject + "\n"
                            + " Found:\n" + _existingCountryRoomObject);
                }
                // Client expectation, sized 16; only id and external_id carry true, every other
                // column is checked as nullable.
                final HashMap<String, TableInfo.Column> _columnsClientRoomObject = new HashMap<String, TableInfo.Column>(16);
                _columnsClientRoomObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsClientRoomObject.put("external_id", new TableInfo.Column("external_id", "INTEGER", true, 0, null, 1));
                _columnsClientRoomObject.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                _columnsClientRoomObject.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
                _columnsClientRoomObject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsClientRoomObject.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                _columnsClientRoomObject.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                _columnsClientRoomObject.put("bonusScore", new TableInfo.Column("bonusScore", "INTEGER", false, 0, null, 1));
                _columnsClientRoomObject.put("wishListId", new TableInfo.Column("wishListId", "TEXT", false, 0, null, 1));
                _columnsClientRoomObject.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsClientRoomObject.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsClientRoomObject.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0, null, 1));
                _columnsClientRoomObject.put("extraTourists", new TableInfo.Column("extraTourists", "INTEGER", false, 0, null, 1));
                _columnsClientRoomObject.put("extraOrders", new TableInfo.Column("extraOrders", "INTEGER", false, 0, null, 1));
                _columnsClientRoomObject.put("extraCountries", new TableInfo.Column("extraCountries", "INTEGER", false, 0, null, 1));
                _columnsClientRoomObject.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClientRoomObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClientRoomObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClientRoomObject = new TableInfo("client_room_object", _columnsClientRoomObject, _foreignKeysClientRoomObject, _indicesClientRoomObject);
                final TableInfo _existingClientRoomObject = TableInfo.read(_db, "client_room_object");
                if (!_infoClientRoomObject.equals(_existingClientRoomObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "client_room_object(level.travel.model.room_object.ClientRoomObject).\n"
                            + " Expected:\n" + _infoClientRoomObject + "\n"
                            + " Found:\n" + _existingClientRoomObject);
                }
                // Hit expectation with three required TEXT columns and a TEXT primary key.
                final HashMap<String, TableInfo.Column> _columnsHitRoomObject = new HashMap<String, TableInfo.Column>(3);
                _columnsHitRoomObject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsHitRoomObject.put("hit_as_json", new TableInfo.Column("hit_as_json", "TEXT", true, 0, null, 1));
                _columnsHitRoomObject.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHitRoomObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHitRoomObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHitRoomObject = new TableInfo("hit_room_object", _columnsHitRoomObject, _foreignKeysHitRoomObject, _indicesHitRoomObject);
                final TableInfo _existingHitRoomObject = TableInfo.read(_db, "hit_room_object");
                if (!_infoHitRoomObject.equals(_existingHitRoomObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "hit_room_object(level.travel.model.room_object.HitRoomObject).\n"
                            + " Expected:\n" + _infoHitRoomObject + "\n"
                            + " Found:\n" + _existingHitRoomObject);
                }
                // Notification expectation with two required INTEGER columns.
                final HashMap<String, TableInfo.Column> _columnsNotificationRoomObject = new HashMap<String, TableInfo.Column>(2);
                _columnsNotificationRoomObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotificationRoomObject.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationRoomObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationRoomObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationRoomObject = new TableInfo("notification_room_object", _columnsNotificationRoomObject, _foreignKeysNotificationRoomObject, _indicesNotificationRoomObject);
                final TableInfo _existingNotificationRoomObject = TableInfo.read(_db, "notification_room_object");
                if (!_infoNotificationRoomObject.equals(_existingNotificationRoomObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification_room_object(level.travel.model.room_object.NotificationRoomObject).\n"
                            + " Expected:\n" + _infoNotificationRoomObject + "\n"
                            + " Found:\n" + _existingNotificationRoomObject);
                }
                // Coupon expectation with four required columns; available_to is INTEGER and json
                // is TEXT.
                final HashMap<String, TableInfo.Column> _columnsCouponRoomObject = new HashMap<String, TableInfo.Column>(4);
                _columnsCouponRoomObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCouponRoomObject.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, 1));
                _columnsCouponRoomObject.put("available_to", new TableInfo.Column("available_to", "INTEGER", true, 0, null, 1));
                _columnsCouponRoomObject.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCouponRoomObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCouponRoomObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCouponRoomObject = new TableInfo("coupon_room_object", _columnsCouponRoomObject, _foreignKeysCouponRoomObject, _indicesCouponRoomObject);
                final TableInfo _existingCouponRoomObject = TableInfo.read(_db, "coupon_room_object");
                if (!_infoCouponRoomObject.equals(_existingCouponRoomObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "coupon_room_object(level.travel.model.room_object.CouponRoomObject).\n"
                            + " Expected:\n" + _infoCouponRoomObject + "\n"
                            + " Found:\n" + _existingCouponRoomObject);
                }
                // Client-order expectation with four required columns, id at primary-key position
                // 1.
                final HashMap<String, TableInfo.Column> _columnsClientOrderRoomObject = new HashMap<String, TableInfo.Column>(4);
                _columnsClientOrderRoomObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsClientOrderRoomObject.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, null, 1));
                _columnsClientOrderRoomObject.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                _columnsClientOrderRoomObject.put("json_data", new TableInfo.Column("json_data", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClientOrderRoomObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClientOrderRoomObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClientOrderRoomObject = new TableInfo("client_order_room_object", _columnsClientOrderRoomObject, _foreignKeysClientOrderRoomObject, _indicesClientOrderRoomObject);
                final TableInfo _existingClientOrderRoomObject = TableInfo.read(_db, "client_order_room_object");
                if (!_infoClientOrderRoomObject.equals(_existingClientOrderRoomObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "client_order_room_object(level.travel.model.room_object.ClientOrderRoomObject).\n"
                            + " Expected:\n" + _infoClientOrderRoomObject + "\n"
                            + " Found:\n" + _existingClientOrderRoomObject);
                }
                // Search-request expectation, sized 25 for 25 columns; id is put last to mirror
                // the CREATE statement, though map order plays no part in the comparison.
                final HashMap<String, TableInfo.Column> _columnsSearchRequestRoomObject = new HashMap<String, TableInfo.Column>(25);
                _columnsSearchRequestRoomObject.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("start_date_from", new TableInfo.Column("start_date_from", "INTEGER", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("start_date_to", new TableInfo.Column("start_date_to", "INTEGER", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("end_date_from", new TableInfo.Column("end_date_from", "INTEGER", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("end_date_to", new TableInfo.Column("end_date_to", "INTEGER", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("search_type", new TableInfo.Column("search_type", "TEXT", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("destination_country_id", new TableInfo.Column("destination_country_id", "INTEGER", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("destination_region_id", new TableInfo.Column("destination_region_id", "INTEGER", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("destination_hotel_id", new TableInfo.Column("destination_hotel_id", "INTEGER", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("destination_hotel_name_ru", new TableInfo.Column("destination_hotel_name_ru", "TEXT", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("departure_country_id", new TableInfo.Column("departure_country_id", "INTEGER", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("departure_city_id", new TableInfo.Column("departure_city_id", "INTEGER", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("departure_city_name_ru", new TableInfo.Column("departure_city_name_ru", "TEXT", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("departure_city_name_ru_form_2", new TableInfo.Column("departure_city_name_ru_form_2", "TEXT", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("departure_city_name_en", new TableInfo.Column("departure_city_name_en", "TEXT", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("destination_country_name_ru", new TableInfo.Column("destination_country_name_ru", "TEXT", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("destination_country_name_en", new TableInfo.Column("destination_country_name_en", "TEXT", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("destination_region_name_ru", new TableInfo.Column("destination_region_name_ru", "TEXT", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("destination_metaregion_name", new TableInfo.Column("destination_metaregion_name", "TEXT", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("destination_metaregion_id", new TableInfo.Column("destination_metaregion_id", "INTEGER", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("country_background_image", new TableInfo.Column("country_background_image", "TEXT", false, 0, null, 1));
                _columnsSearchRequestRoomObject.put("adults", new TableInfo.Column("adults", "INTEGER", true, 0, null, 1));
                _columnsSearchRequestRoomObject.put("kids", new TableInfo.Column("kids", "TEXT", false, 0, null, 1));
                // The Column built here has no AUTOINCREMENT parameter, so for id only type,
                // not-null flag and primary-key position are compared.
                _columnsSearchRequestRoomObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchRequestRoomObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchRequestRoomObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchRequestRoomObject = new TableInfo("search_request_room_object", _columnsSearchRequestRoomObject, _foreignKeysSearchRequestRoomObject, _indicesSearchRequestRoomObject);
                final TableInfo _existingSearchRequestRoomObject = TableInfo.read(_db, "search_request_room_object");
                if (!_infoSearchRequestRoomObject.equals(_existingSearchRequestRoomObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_request_room_object(level.travel.model.room_object.SearchRequestRoomObject).\n"
                            + " Expected:\n" + _infoSearchRequestRoomObject + "\n"
                            + " Found:\n" + _existingSearchRequestRoomObject);
                }
                // Reached only when all nine tables matched; the message is null because nothing
                // failed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing to restore after migrations; the FTS triggers dropped in onPreMigrate are
            // not recreated here.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}
        }, "038ced454d844e6ce7cdc519e66900e2", "7d39bdd356ccf065fca64d766784cf87");
        // The helper gets the context and file name from the builder configuration plus the
        // callback above; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory chosen on the builder decides how SQLite is actually opened; creation,
        // migration and validation are all driven by the callback passed in above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * No auto-migrations are declared, so the list is empty and upgrades from older versions rely
     * on Migration objects from the builder or on the destructive path.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    /**
     * Empty set, in line with there being no auto-migrations, so the builder is not required to
     * supply any AutoMigrationSpec.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO interface to the converter classes its implementation says it needs, so Room
     * can check them against the converters registered on the builder; CityDao is paired with
     * CityRoomDao, the class cityDao() instantiates.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TourRequestDao.class, TourRequestRoomDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CityDao.class, CityRoomDao.getRequiredConverters());
        _typeConvertersMap.put(ClientRoomDao.class, ClientRoomDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HitDao.class, HitRoomObjectDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(NotificationDao.class, NotificationRoomDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CouponDao.class, CouponRoomDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchRequestDao.class, SearchRequestRoomDaoImpl.getRequiredConverters());
        // Holds one entry per DAO interface, seven in all, matching the seven getters above.
        return _typeConvertersMap;
    }
}
