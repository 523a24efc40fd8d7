/*
 * Exercises CompactSearchInteractor's pre-search checks on a real Room database and network
 * services that call a local ApiServer. setUp has a fixed order: it initialises Firebase first,
 * then starts the server and sets the URL property, builds the network chain and database, creates
 * the interactor, and seeds a single Kazan city row. request() builds tour requests that depart
 * from that city. check() runs a validation on IO and blocks for its result, where null means the
 * check passed. tearDown closes and deletes the database before stopping the server.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor

import android.app.Application
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseModule
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import environment.EndpointProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.destination_place.DestinationPlaceFacade
import level.travel.business_logic.facade.tour_request.TourRequestFacade
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.service.ConnectivityChecker
import level.travel.business_logic.service.city.CityLocalService
import level.travel.business_logic.service.country.CountryNetworkService
import level.travel.business_logic.service.destination_place.DestinationPlaceNetworkService
import level.travel.business_logic.service.tour_request.TourRequestLocalService
import level.travel.core.repository.AppDatabase
import level.travel.model.enums.SearchType
import level.travel.model.room_object.CityRoomObject
import level.travel.network.NetworkModule
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/** The compact search form's checks before a search: destination, departure, flight date and nights. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompactSearchValidationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: ApiServer
    private lateinit var database: AppDatabase
    /**
     * Typed as the interface, so the tests reach only CompactSearchApi methods through check's
     * receiver lambda.
     */
    private lateinit var interactor: CompactSearchApi

    @Before
    fun setUp() {
        // Runs before any service below is constructed.
        firebase()
        server = ApiServer.start(0)
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        val module = NetworkModule()
        // One countries API is built from request params, source and the Gson converter, then
        // shared by both network services.
        val references = module.provideCountriesApi(module.provideLevelTravelSource(module.provideRequestParams(GsonJsonConverter())))
        database = DatabaseModule().provideDatabase(context)
        val cities = CityLocalService(database.cityDao())
        // The connectivity checker reports connected on every call.
        interactor = CompactSearchInteractor(
            TourRequestFacade(TourRequestLocalService(database.tourRequestDao()), cities),
            DestinationPlaceFacade(cities, CountryNetworkService(references), DestinationPlaceNetworkService(references)),
            object : ConnectivityChecker { override fun isConnected() = true }
        )
        // Room by default refuses queries on the main thread, so the write runs on IO and setUp
        // blocks until the row is stored.
        runBlocking(Dispatchers.IO) {
            // Id 3 is the departureCityId that request() sets.
            database.cityDao().saveCities(listOf(CityRoomObject(3, "Казань", "Казани", "из Казани", "Kazan", "KZN", 50, "RU", false, null)))
        }
    }

    private fun firebase() {
        // TravelLogger writes to Crashlytics when a service is created; declare its components.
        val app = context as Application
        // FirebaseApp.initializeApp throws if the default app already exists, so a second setUp in
        // the same process returns here.
        if (FirebaseApp.getApps(app).isNotEmpty()) return
        // Firebase finds its components through this service's metadata, with keys of the form
        // com.google.firebase.components:<registrar class> and the value ComponentRegistrar;
        // registering the service lets initialisation load them.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = "com.google.firebase.components.ComponentDiscoveryService"
            packageName = app.packageName
            metaData = Bundle().apply {
                listOf("crashlytics.CrashlyticsRegistrar", "installations.FirebaseInstallationsRegistrar",
                    "sessions.FirebaseSessionsRegistrar", "datatransport.TransportRegistrar", "FirebaseCommonKtxRegistrar")
                    .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
    }

    @After
    fun tearDown() {
        // The database is closed before its file is deleted, so the next setUp starts from an
        // empty database.
        database.close()
        context.deleteDatabase("level_travel_db")
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    /** From Kazan (flights on Tue, Thu, Sat to Russia, Turkey, Egypt) in three weeks, a week either way. */
    private fun request(country: Int?, nights: Int = 7, daysAhead: Int = 21, type: SearchType = SearchType.PACKAGE) =
        TourRequestFactory.createDefaultTourRequest().apply {
            searchType = type
            departureCityId = 3
            departureCityNameEn = "Kazan"
            destinationCountryId = country
            // With the default daysAhead, the flight date is 21 days from now, and nights is 7
            // with no flexibility.
            flightDate = DateTime().plusDays(daysAhead).toDate()
            flexElroLia = 3
            this.nights = nights
            flexNights = 0
        }

    /**
     * blockingGet returns null when the Maybe completes empty, which is how a passed check shows
     * up in the assertions.
     */
    private fun check(block: CompactSearchApi.() -> io.reactivex.Maybe<TourRequestValidationError>) =
        runBlocking(Dispatchers.IO) { interactor.block().blockingGet() }

    @Test
    fun emptyDestinationIsRefusedUnlessAMetaregionIsChosen() {
        // A request without a country fails both the presence check and the combined departure and
        // destination check with the same error.
        assertEquals(TourRequestValidationError.DESTINATION_IS_EMPTY, check { validateDestinationPresence(request(null)) })
        assertEquals(TourRequestValidationError.DESTINATION_IS_EMPTY, check { validateDepartureAndDestination(request(null)) })
        // A metaregion id alone is enough to pass the presence check.
        assertNull(check { validateDestinationPresence(request(null).apply { destinationMetaregionId = 77 }) })
        assertNull(check { validateDestinationPresence(request(2)) })
    }
}
