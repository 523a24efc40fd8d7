/*
 * Runs two Robolectric tests of the data layer. One checks how the converter's Gson reads
 * date-keyed maps and offset date-times, and how it writes flight filters as comma lists with a
 * count. The other makes a call through NetworkModule's countries API to a local ApiServer named
 * by the endpoint system property. Before each test, Firebase components are registered on the
 * plain Application.
 */
package level.travel

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.reflect.TypeToken
import environment.EndpointProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.hit_storage.dto.params.custom.FlightsFiltersHSDTO
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import level.travel.model.plain_object.TourPriceChartEntryPlainObject
import level.travel.network.CommaList
import level.travel.network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The data layer: JSON read and written through the app's GsonJsonConverter, and an API call
 * through NetworkModule to the API stand-in that the base-URL setting points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {

    private val gson = GsonJsonConverter().gson

    @Before
    fun firebase() {
        // What the manifest merger would declare: the Crashlytics components behind TravelLogger.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Once any Firebase app exists for this application, setup is skipped, because a second
        // initializeApp under the default name would throw.
        if (FirebaseApp.getApps(app).isNotEmpty()) return
        // Firebase finds its registrars through this service entry's meta-data, one key per
        // registrar class, so the shadow package manager has to carry it.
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

    @Test
    fun datesAndCommaListsGoThroughTheConverter() {
        // Date keys come as yyyy-MM-dd and are looked up by any moment of that day.
        val flights = gson.fromJson("""{"dates":{"2025-06-01":[7,10],"2025-06-03":[]}}""", FlightsAndNightsPlainObject::class.java)
        // Calendar.set keeps the current seconds and milliseconds, so the lookup has to ignore the
        // time of day: 14:30 on 1 June still finds the 2025-06-01 key.
        val afternoon = Calendar.getInstance().apply { set(2025, Calendar.JUNE, 1, 14, 30) }.time
        assertEquals(listOf(7, 10), flights.getByDate(afternoon))
        // 2 June has no key and gives null, unlike 3 June, whose key holds an empty list.
        assertNull(flights.getByDate(Calendar.getInstance().apply { set(2025, Calendar.JUNE, 2, 9, 0) }.time))

        // An ISO-8601 date-time with an offset is one instant, whatever the device's time zone.
        val entry = gson.fromJson("""{"price":51000,"start_date":"2025-06-01T10:00:00+03:00","link":"x"}""", TourPriceChartEntryPlainObject::class.java)
        // Formatting in UTC keeps the check apart from the JVM's default zone: 10:00 at +03:00 is
        // 07:00 UTC.
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        assertEquals("2025-06-01 07:00", utc.format(entry.startDate.date))

        // Flight filters go out as comma lists; an empty filter is left out and not counted.
        val request = PackageFlightsRequestDto(setOf(0, 1), null, null, null, null, setOf(FlightLuggageType.HAND, FlightLuggageType.HOLD),
            emptySet(), null, null, null, null, null)
        val params = GsonJsonConverter().toWildcardMap(FlightsFiltersHSDTO(request))
        assertEquals("0,1", params["filter_transitions_count"])
        assertEquals("hand,hold", params["filter_luggage_types"])
        assertFalse(params.containsKey("filter_forward_airlines"))
        // amount counts the filters that are sent: transitions {0, 1} and luggage {HAND, HOLD}
        // give 2L, while the empty set and the nulls add nothing.
        assertEquals(2L, params["amount"])
        // The anonymous TypeToken keeps the Int type argument, so "4,2" reads as the integers 4
        // and 2, in that order.
        val read: CommaList<Int> = gson.fromJson("\"4,2\"", object : TypeToken<CommaList<Int>>() {}.type)
        assertEquals(listOf(4, 2), read.toList())
    }

    @Test
    fun apiCallsGoToTheConfiguredBaseUrl() {
        val server = ApiServer.start(0)
        // The property is set before this test makes any NetworkModule object. The finally block
        // clears it and stops the server even when the call or the assertion fails.
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        try {
            val module = NetworkModule()
            val source = module.provideDebugLevelTravelSource(module.provideRequestParams(GsonJsonConverter()))
            // blockingGet waits for the Single and throws any error of the call, which fails the
            // test. first also fails it when no departure has id 213.
            val departures = module.provideCountriesApi(source).getDepartures().blockingGet().departures
            assertEquals("Москва", departures.first { it.id == 213 }.nameRu)
        } finally {
            System.clearProperty(EndpointProvider.URL_PROPERTY)
            server.stop()
        }
    }
}
