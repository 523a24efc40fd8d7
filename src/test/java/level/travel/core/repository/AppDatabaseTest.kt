/*
 * Opens the app's Room database the way DatabaseModule builds it, writes rows through each DAO and
 * reads them back to check the queries' filters, ordering and counts. Each test calls open(),
 * which keeps the database in a field so close() can shut it after the test and delete the
 * "level_travel_db" file. Every test therefore starts with no file on disk. The migration test
 * relies on this: it writes a version-15 file by hand with plain SQLiteDatabase under that name,
 * then opens it through the module so Room migrates and checks it before any DAO runs.
 */
package level.travel.core.repository

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseModule
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.travel.model.enums.SearchType
import level.travel.model.room_object.ClientOrderRoomObject
import level.travel.model.room_object.ClientRoomObject
import level.travel.model.room_object.CouponRoomObject
import level.travel.model.room_object.HitRoomObject
import level.travel.model.room_object.HitStatus
import level.travel.model.room_object.NotificationRoomObject
import level.travel.model.room_object.SearchRequestRoomObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Room database as DatabaseModule builds it: the DAO implementations and the last migration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {

    /**
     * Both the hand-written SQLite file and DatabaseModule resolve the database name against this
     * context, so the version-15 file lands exactly where open() looks for it.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Null until a test calls open(), so close() still works after a test that failed before
     * opening.
     */
    private var database: AppDatabase? = null

    @After
    fun close() {
        // The connection is closed before its file is deleted. A file left behind would keep a
        // newer schema version, and the migration test's hand-made file would then not start at
        // 15.
        database?.close()
        context.deleteDatabase("level_travel_db")
    }

    /**
     * Goes through provideDatabase so the name and migrations match the app's builder; also()
     * records the instance for close().
     */
    private fun open() = DatabaseModule().provideDatabase(context).also { database = it }

    /**
     * The explicit Unit keeps the JUnit method void whatever type runBlocking's last expression
     * has.
     */
    @Test
    fun hitsNotificationsAndClientAreStoredAndReadBack(): Unit = runBlocking(Dispatchers.IO) {
        // Room refuses the main thread, as the app's io scheduler keeps it off there.
        val db = open()
        val hits = db.hitDao()
        // "a" starts UNSENT and "b" starts SENDING, so the reset below has exactly one row to
        // move.
        hits.saveHits(listOf(HitRoomObject("a", "{}", HitStatus.UNSENT), HitRoomObject("b", "{}", HitStatus.SENDING)))
        // Hits left SENDING go back to UNSENT; deleting by id reports the rows removed.
        assertEquals(1, hits.countByStatusPair(HitStatus.SENDING, HitStatus.UNSENT))
        // After the reset both rows are UNSENT, so a limit of 10 returns a and b. The ids are
        // sorted because the query's order is not what is checked.
        assertEquals(listOf("a", "b"), hits.listByStatus(HitStatus.UNSENT, 10)!!.map { it.id }.sorted())
        // Of the ids "a" and "x", only "a" has a row, so one row is removed.
        assertEquals(1, hits.countByCodes(listOf("a", "x")))
        // Only "b" is left after "a" is removed, so the count is 1.
        assertEquals(1, hits.countHits())

        val notifications = db.notificationDao()
        // Notification 1 expires at 1 000 ms and notification 2 at 3 000 ms.
        notifications.saveNotification(NotificationRoomObject(1, Date(1_000)))
        notifications.saveNotification(NotificationRoomObject(2, Date(3_000)))
        // With 2 000 ms only the expiry at 1 000 is earlier, so only id 1 comes back.
        assertEquals(listOf(1), notifications.listNotifications(Date(2_000)).map { it.id })
        notifications.deleteNotification(2)
        // At 5 000 ms both expiries would qualify, so getting only id 1 shows that notification 2
        // was deleted.
        assertEquals(listOf(1), notifications.listNotifications(Date(5_000)).map { it.id })

        val clients = db.clientRoomDao()
        clients.saveClient(ClientRoomObject().apply { id = 77; email = "a@b.c" })
        // Order 5 has ordinal 1 and order 6 has ordinal 0, and both are on page 1.
        clients.saveOrders(listOf(ClientOrderRoomObject(5, 1, 1, "{}"), ClientOrderRoomObject(6, 0, 1, "{}")))
        // fetchClientMaybe is an Rx Maybe, read synchronously with blockingGet.
        assertEquals("a@b.c", clients.fetchClientMaybe().blockingGet()!!.email)
        // Page 1 comes back as 6 then 5, so the orders follow their ordinal (0 before 1), not
        // their id or insertion order.
        assertEquals(listOf(6, 5), clients.listOrders(1)!!.map { it.id })
        clients.deleteOrder(1)
        // Only one client was saved, so exactly one row is reported removed.
        assertEquals(1, clients.deleteClient())
        assertNull(clients.getClient())
    }

    @Test
    fun couponsAndSearchRequestsFilterByDate(): Unit = runBlocking(Dispatchers.IO) {
        val db = open()
        val coupons = db.couponDao()
        // Coupon 1 is available until 1 000 ms and coupon 2 until 9 000 ms.
        coupons.saveCoupon(CouponRoomObject(1, "OLD", Date(1_000), "{}"))
        coupons.saveCoupon(CouponRoomObject(2, "NEW", Date(9_000), "{}"))
        // The DAO returns a Flow, and first() takes its current list. At 5 000 ms only coupon 2 is
        // still available; its id is a Long.
        assertEquals(listOf(2L), coupons.coupons(Date(5_000)).first()!!.map { it.id })
        coupons.deleteById(2)
        // Removing coupon 2 leaves no coupon valid at 5 000 ms, so lastCoupon emits null.
        assertNull(coupons.lastCoupon(Date(5_000)).first())

        val searches = db.searchRequestDao()
        // Six distinct dates, the PACKAGE type and the kids list [5] in the last position, so the
        // list's round trip can be checked.
        val request = SearchRequestRoomObject(Date(0), Date(10), Date(20), Date(30), Date(40), Date(50), SearchType.PACKAGE,
            1, null, null, null, null, 213, "Москва", null, null, "Турция", "Turkey", null, null, null, null, 2, listOf(5))
        searches.saveSearchRequest(request)
        // single() fails unless exactly one request passes the type and date filter; kids must
        // come back as the same list.
        assertEquals(listOf(5), searches.listSearchRequests(SearchType.PACKAGE, Date(5), 10)!!.single().kids)
        // A HOTEL query for the same date gives an empty list, not null, so the type filter alone
        // excludes the PACKAGE row.
        assertEquals(0, searches.listSearchRequests(SearchType.HOTEL, Date(5), 10)!!.size)
    }

    @Test
    fun migrationFrom15AddsTheTourRequestDatesAndSearchHistory() {
        // A version-15 file: the tour request table without its dates, no search history table.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("level_travel_db").apply { parentFile?.mkdirs() }, null).use { old ->
            old.execSQL("CREATE TABLE `tour_request_room_object` (`id` TEXT NOT NULL, `requestId` TEXT NOT NULL, `searchType` TEXT NOT NULL, `query` TEXT NOT NULL, `departureCountryId` INTEGER NOT NULL, `departureCountryCode` TEXT, `departureCountryNameRu` TEXT, `departureCountryNameEn` TEXT, `departureCityId` INTEGER NOT NULL, `departureCityNameRu` TEXT NOT NULL, `departureCityNameEn` TEXT, `departureCityNameRuForm2` TEXT NOT NULL, `destinationPlace` TEXT NOT NULL, `destinationCountryId` INTEGER, `destinationCountryCode` TEXT, `destinationCountryNameRu` TEXT, `destinationCountryNameRuForm2` TEXT, `destinationCountryNameEn` TEXT, `destinationCityId` INTEGER, `destinationCityNameRu` TEXT, `destinationHotelId` INTEGER, `destinationHotelNameRu` TEXT, `flightDate` INTEGER NOT NULL, `flexElroLia` INTEGER, `nights` INTEGER NOT NULL, `flexNights` INTEGER, `adults` INTEGER NOT NULL, `kidsNumberAndAges` TEXT, `hotelStarsFrom` INTEGER, `hotelStarsTo` INTEGER, `imageUrl` TEXT, PRIMARY KEY(`id`))")
            // Every NOT NULL column gets a value, so the migration has a real row to carry over.
            old.execSQL("INSERT INTO tour_request_room_object VALUES ('t1', 'r1', 'PACKAGE', 'q', 225, NULL, NULL, NULL, 213, 'Москва', NULL, 'Москвы', 'COUNTRY', 17, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0, NULL, 7, NULL, 2, NULL, NULL, NULL, NULL)")
            // The remaining tables are created empty in their version-15 shape, so Room's check
            // after migrating finds each of them.
            OTHER_TABLES.forEach(old::execSQL)
            // This sets SQLite's user_version, which Room reads to choose the migrations starting
            // at 15. use() closes the file before Room opens it.
            old.version = 15
        }
        runBlocking(Dispatchers.IO) {
            // This open runs the migration from 15 before returning.
            val db = open()
            // Opening validates every table against the schema; the old row keeps its values.
            assertEquals("r1", db.tourRequestDao().observeTourRequests("t1").blockingGet()!!.requestId)
            // The query succeeds with zero rows, which shows the search history table now exists
            // and that the migration put no rows into it.
            assertEquals(0, db.searchRequestDao().listSearchRequests(SearchType.PACKAGE, Date(0), 10)!!.size)
        }
    }

    private companion object {
        /**
         * Executed in list order against the hand-written file. No rows are inserted, so only the
         * table shapes matter to the migration and to Room's check.
         */
        val OTHER_TABLES = listOf(
            "CREATE TABLE `city_room_object` (`id` INTEGER NOT NULL, `nameRu` TEXT NOT NULL, `nameRuForm1` TEXT NOT NULL, `nameRuForm2` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `iata` TEXT, `priority` INTEGER NOT NULL, `iso2` TEXT, `closed` INTEGER NOT NULL, `visa_type_id` INTEGER, `visa_type` TEXT, `visa_type_ru` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `country_room_object` (`id` INTEGER NOT NULL, `nameRu` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `iso2` TEXT NOT NULL, `priority` INTEGER NOT NULL, `passportFormat` TEXT, `imageUrl` TEXT, `closed` INTEGER NOT NULL, `visa_type_id` INTEGER, `visa_type` TEXT, `visa_type_ru` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `client_room_object` (`id` INTEGER NOT NULL, `external_id` INTEGER NOT NULL, `uid` TEXT, `provider` TEXT, `name` TEXT, `surname` TEXT, `phoneNumber` TEXT, `bonusScore` INTEGER, `wishListId` TEXT, `email` TEXT, `avatar` TEXT, `authToken` TEXT, `extraTourists` INTEGER, `extraOrders` INTEGER, `extraCountries` INTEGER, `token` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `hit_room_object` (`id` TEXT NOT NULL, `hit_as_json` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `notification_room_object` (`id` INTEGER NOT NULL, `expiration` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `coupon_room_object` (`id` INTEGER NOT NULL, `pin` TEXT NOT NULL, `available_to` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `client_order_room_object` (`id` INTEGER NOT NULL, `ordinal` INTEGER NOT NULL, `page` INTEGER NOT NULL, `json_data` TEXT NOT NULL, PRIMARY KEY(`id`))",
        )
    }
}
