/*
 * Supplies the Room database and its DAOs, and holds the Migration steps Room uses to upgrade an
 * older on-device database file to AppDatabase's version. On first access Room picks a path of
 * registered steps from the stored version to the target and runs each migrate in turn. It then
 * checks the resulting tables against the entity definitions and fails on any mismatch. Every DAO
 * method reads from the AppDatabase passed in, so the database must be built first and its
 * instance shared.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import level.travel.core.repository.AppDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseModule {

    /**
     * Versions 1 and 2 both reach 3 with no SQL, so only the stored version number changes; a file
     * at version 1 takes this single step and does not pass through 2.
     */
    private val migration1To3 = object : Migration(1, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No schema changes.
        }
    }

    /**
     * A file stored at version 2 uses this step to reach 3.
     */
    private val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No schema changes.
        }
    }

    /**
     * The column names, types, nullability and primary key must match the hit entity, or Room's
     * check after migrating fails.
     */
    private val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE `hit_room_object` (" +
                    "`id` TEXT NOT NULL, " +
                    "`hit_as_json` TEXT NOT NULL, " +
                    "`status` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            )
        }
    }

    private val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // All country rows are removed before the new columns are added, so after this step
            // the table holds no row from the older schema. The three visa columns are nullable
            // and need no default.
            database.execSQL("DELETE FROM `country_room_object`")
            database.execSQL("ALTER TABLE `country_room_object` ADD COLUMN `visa_type_id` INTEGER")
            database.execSQL("ALTER TABLE `country_room_object` ADD COLUMN `visa_type` TEXT")
            database.execSQL("ALTER TABLE `country_room_object` ADD COLUMN `visa_type_ru` TEXT")
        }
    }

    /**
     * The 8-to-9 step drops this table, so a file that passes through both steps ends without it.
     */
    private val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE `mind_box_operation_room_object` (" +
                    "`id` TEXT NOT NULL, " +
                    "`hit_as_json` TEXT NOT NULL, " +
                    "`operation_name` TEXT NOT NULL, " +
                    "`status` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            )
        }
    }

    private val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite accepts an added NOT NULL column only with a default, and every existing
            // request row receives that default.
            database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `query` TEXT NOT NULL DEFAULT ''")
        }
    }

    private val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Country and city rows are both emptied before their columns change. The closed
            // columns are NOT NULL with 0 as default, and the city visa columns are nullable, as
            // in the country table.
            database.execSQL("DELETE FROM `country_room_object`")
            database.execSQL("ALTER TABLE `country_room_object` ADD COLUMN `closed` INT NOT NULL DEFAULT 0")
            database.execSQL("DELETE FROM `city_room_object`")
            database.execSQL("ALTER TABLE `city_room_object` ADD COLUMN `closed` INT NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `city_room_object` ADD COLUMN `visa_type` TEXT")
            database.execSQL("ALTER TABLE `city_room_object` ADD COLUMN `visa_type_id` INT")
            database.execSQL("ALTER TABLE `city_room_object` ADD COLUMN `visa_type_ru` TEXT")
        }
    }

    private val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF EXISTS keeps the drop from failing when the table is already absent.
            database.execSQL("DROP TABLE IF EXISTS `mind_box_operation_room_object`")
            database.execSQL("CREATE TABLE `notification_room_object` (" +
                    "`id` INT NOT NULL, " +
                    "`expiration` INT NOT NULL, " +
                    "PRIMARY KEY(`id`))")
        }
    }

    private val migration9To10 = object : Migration(9, 10) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // The next step drops the coupon table again with IF EXISTS before recreating it, so
            // removing it here cannot make that step fail.
            database.execSQL("DROP TABLE IF EXISTS `coupon_room_object`")
        }
    }

    private val migration10To11 = object : Migration(10, 11) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // The three tables are dropped and created fresh, so every stored coupon, tour request
            // and notification row is lost. IF EXISTS lets these drops run even when an earlier
            // step has already removed the table, as 9-to-10 does for coupon.
            database.execSQL("DROP TABLE IF EXISTS `coupon_room_object`")
            database.execSQL("DROP TABLE IF EXISTS `tour_request_room_object`")
            database.execSQL("DROP TABLE IF EXISTS `notification_room_object`")

            database.execSQL(
                "CREATE TABLE `coupon_room_object` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL, " +
                    "`pin` TEXT NOT NULL, " +
                    "`json` TEXT NOT NULL, " +
                    "`available_to` INTEGER NOT NULL)"
            )
            // This recreated table lacks the columns that the 11-to-16 steps add, so those steps
            // must follow for the table to match its entity.
            database.execSQL(
                "CREATE TABLE `tour_request_room_object` (" +
                    "`id` TEXT PRIMARY KEY NOT NULL, " +
                    "`requestId` TEXT NOT NULL, " +
                    "`query` TEXT NOT NULL, " +
                    "`departureCityNameRu` TEXT NOT NULL, " +
                    "`departureCityNameRuForm2` TEXT NOT NULL, " +
                    "`destinationPlace` TEXT NOT NULL, " +
                    "`destinationCountryNameRu` TEXT, " +
                    "`destinationCityNameRu` TEXT, " +
                    "`destinationHotelNameRu` TEXT, " +
                    "`imageUrl` TEXT, " +
                    "`destinationCountryId` INTEGER, " +
                    "`destinationCityId` INTEGER, " +
                    "`flexElroLia` INTEGER, " +
                    "`destinationHotelId` INTEGER, " +
                    "`flightDate` INTEGER NOT NULL, " +
                    "`departureCityId` INTEGER NOT NULL, " +
                    "`nights` INTEGER NOT NULL, " +
                    "`flexNights` INTEGER, " +
                    "`hotelStarsFrom` INTEGER, " +
                    "`hotelStarsTo` INTEGER, " +
                    "`adults` INTEGER NOT NULL, " +
                    "`kidsNumberAndAges` TEXT)"
            )

            // This uses the same definition as the notification table created in the 8-to-9 step.
            database.execSQL(
                "CREATE TABLE `notification_room_object` (" +
                    "`id` INT NOT NULL, " +
                    "`expiration` INT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            )
        }
    }

    private val migration11To12 = object : Migration(11, 12) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // Columns are only added when the existing table lacks them.
            val cursor = database.query("SELECT * FROM tour_request_room_object")
            // getColumnIndex returns -1 for a name missing from the query's columns, so the ALTER
            // runs only when the column is absent. Adding a column that already exists would make
            // SQLite raise a duplicate column error and abort the upgrade.
            if (cursor.getColumnIndex("searchType") == -1) {
                database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `searchType` TEXT NOT NULL DEFAULT 'PACKAGE'")
            }
            // The cursor is used only for its column names, never its rows, and is closed once the
            // check is done.
            cursor.close()
        }
    }

    private val migration12To13 = object : Migration(12, 13) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // One query serves all seven checks. Each check names a different column, so an ALTER
            // made after the query cannot affect a later check.
            val cursor = database.query("SELECT * FROM tour_request_room_object")
            if (cursor.getColumnIndex("departureCountryId") == -1) {
                // Existing rows get -1 here because the column is NOT NULL, while the other six
                // added columns are nullable and stay null for old rows.
                database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `departureCountryId` INTEGER NOT NULL DEFAULT -1")
            }

            if (cursor.getColumnIndex("departureCountryCode") == -1) {
                database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `departureCountryCode` TEXT")
            }

            if (cursor.getColumnIndex("departureCountryNameRu") == -1) {
                database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `departureCountryNameRu` TEXT")
            }

            if (cursor.getColumnIndex("departureCountryNameEn") == -1) {
                database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `departureCountryNameEn` TEXT")
            }

            if (cursor.getColumnIndex("departureCityNameEn") == -1) {
                database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `departureCityNameEn` TEXT")
            }

            if (cursor.getColumnIndex("destinationCountryCode") == -1) {
                database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `destinationCountryCode` TEXT")
            }

            if (cursor.getColumnIndex("destinationCountryNameEn") == -1) {
                database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `destinationCountryNameEn` TEXT")
            }
            cursor.close()
        }
    }

    private val migration13To14 = object : Migration(13, 14) {

        override fun migrate(database: SupportSQLiteDatabase) {
            val cursor = database.query("SELECT * FROM tour_request_room_object")

            // This follows the same guarded pattern as the 11-to-12 step, for one nullable column.
            if (cursor.getColumnIndex("destinationCountryNameRuForm2") == -1) {
                database.execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `destinationCountryNameRuForm2` TEXT")
            }
            cursor.close()
        }
    }

    private val migration14To15 = object : Migration(14, 15) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS leaves any existing table of that name untouched, whatever its
            // columns. The indentation inside the raw string is whitespace that SQLite ignores.
            database.execSQL(
                """
                CREATE TABLE IF NOT EXISTS client_order_room_object(
                    id INTEGER PRIMARY KEY NOT NULL,
                    ordinal INTEGER NOT NULL,
                    page INTEGER NOT NULL,
                    json_data TEXT NOT NULL
                )
            """
            )
        }
    }

    private val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Unlike the 11-to-14 steps, these eight ALTERs have no existence check, so each
            // column must be absent at version 15 or the upgrade fails with a duplicate column
            // error. All eight are nullable, so old rows read null.
            database.apply {
                execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `startDate` INTEGER")
                execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `startDateFrom` INTEGER")
                execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `startDateTo` INTEGER")
                execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `endDate` INTEGER")
                execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `endDateFrom` INTEGER")
                execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `endDateTo` INTEGER")
                execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `destinationMetaregionName` TEXT")
                execSQL("ALTER TABLE `tour_request_room_object` ADD COLUMN `destinationMetaregionId` INTEGER")
                // The table is created only if absent, and AUTOINCREMENT on id keeps SQLite from
                // reusing the id of a deleted row.
                execSQL(
                    "CREATE TABLE IF NOT EXISTS `search_request_room_object` (" +
                        "`start_date` INTEGER NOT NULL, " +
                        "`start_date_from` INTEGER NOT NULL, " +
                        "`start_date_to` INTEGER NOT NULL, " +
                        "`end_date` INTEGER NOT NULL, " +
                        "`end_date_from` INTEGER NOT NULL, " +
                        "`end_date_to` INTEGER NOT NULL, " +
                        "`search_type` TEXT NOT NULL, " +
                        "`departure_city_name_ru_form_2` TEXT, " +
                        " `destination_country_id` INTEGER, " +
                        "`destination_region_id` INTEGER, " +
                        "`destination_hotel_id` INTEGER, " +
                        "`destination_hotel_name_ru` TEXT, " +
                        "`departure_country_id` INTEGER, " +
                        "`departure_city_id` INTEGER, " +
                        "`departure_city_name_en` TEXT, " +
                        "`destination_country_name_ru` TEXT NOT NULL, " +
                        "`destination_country_name_en` TEXT NOT NULL, " +
                        "`departure_city_name_ru` TEXT, " +
                        "`destination_region_name_ru` TEXT, " +
                        "`country_background_image` TEXT, " +
                        "`destination_metaregion_name` TEXT, " +
                        "`destination_metaregion_id` INTEGER, " +
                        "`adults` INTEGER NOT NULL, " +
                        "`kids` TEXT, " +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                        ")"
                )
            }
        }
    }

    /**
     * build does not open the file; the named database is opened and migrated on the first DAO
     * access. The order of addMigrations calls does not matter, because Room chooses steps by
     * their start and end versions. For example, if AppDatabase declares version 16, a file at
     * version 2 runs fourteen steps, from 2-to-3 through 15-to-16. No destructive fallback is set,
     * so a stored version with no path here makes opening fail.
     */
    fun provideDatabase(context: Context): AppDatabase {
        return Room.databaseBuilder(context, AppDatabase::class.java, "level_travel_db")
            .addMigrations(migration1To3)
            .addMigrations(migration2To3)
            .addMigrations(migration3To4)
            .addMigrations(migration4To5)
            .addMigrations(migration5To6)
            .addMigrations(migration6To7)
            .addMigrations(migration7To8)
            .addMigrations(migration8To9)
            .addMigrations(migration9To10)
            .addMigrations(migration10To11)
            .addMigrations(migration11To12)
            .addMigrations(migration12To13)
            .addMigrations(migration13To14)
            .addMigrations(migration14To15)
            .addMigrations(migration15To16)
            .build()
    }

    /**
     * Each DAO provider only delegates to the AppDatabase it receives, so the DAOs share whichever
     * database instance the caller passes.
     */
    fun provideTourRequestDao(appDatabase: AppDatabase) = appDatabase.tourRequestDao()

    fun provideCouponDao(appDatabase: AppDatabase) = appDatabase.couponDao()

    fun provideNotificationDao(appDatabase: AppDatabase) = appDatabase.notificationDao()

    fun provideClientRoomDao(appDatabase: AppDatabase) = appDatabase.clientRoomDao()

    fun provideCityDao(appDatabase: AppDatabase) = appDatabase.cityDao()

    fun provideHitDao(appDatabase: AppDatabase) = appDatabase.hitDao()

    fun provideSearchRequestDao(appDatabase: AppDatabase) = appDatabase.searchRequestDao()

    companion object
}
