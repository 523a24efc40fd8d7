package level.travel.presentation.user_story.tour_feed.modules.feed

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.mapper.MelroNixGroupedHotelsMapper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import environment.EndpointProvider
import java.util.Date
import level.travel.GsonJsonConverter
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import level.travel.business_logic.service.search_tour.MelroNixNetworkService
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.enums.MelroNixSortType
import level.travel.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/** The results feed's search (enqueue, status, grouped hotels) against the API stand-in; sorting and filters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MelroNixSearchTest {

    private lateinit var server: ApiServer
    private lateinit var service: MelroNixNetworkService

    @Before
    fun setUp() {
        firebase()
        server = ApiServer.start(0)
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        val module = NetworkModule()
        service = MelroNixNetworkService(module.provideBookingsApi(module.provideDebugLevelTravelSource(module.provideRequestParams(GsonJsonConverter()))))
    }

    @After
    fun tearDown() {
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    /** Moscow to Turkey in a week, for 7 nights. */
    private fun enqueue(): String {
        val request = FlexibleTourRequestFactory.createRequest().apply {
            departureCityId = 1
            departureCountryId = 1
            destinationCountryId = 2
            flightDate = Date(System.currentTimeMillis() + 7 * 86_400_000L)
        }
        val requestId = service.requestEnqueue(request).blockingGet().requestId
        // The stand-in finishes every operator by the second status poll, as the feed polls until done.
        repeat(2) { assertTrue(service.getStatus(requestId).blockingFirst().status.isNotEmpty()) }
        return requestId
    }

    private fun hotels(requestId: String, sort: MelroNixSortType, filter: TorlaVelDto? = null): MelroNixGroupedHotelsResponseDto {
        val response = service.getGroupedHotels(null, requestId, null, 0, 25, filter?.toRequestPlainObject(), sort).blockingGet()
        assertTrue(response.isSuccessful)
        return MelroNixGroupedHotelsMapper.instance.map(response.body()!!)
    }

    @Test
    fun feedHotelsFollowThePriceSort() {
        val requestId = enqueue()
        val up = hotels(requestId, MelroNixSortType.PRICE_ASC).hotels.map { it.minPrice }
        val down = hotels(requestId, MelroNixSortType.PRICE_DESC).hotels.map { it.minPrice }
        assertTrue(up.isNotEmpty())
        assertEquals(up.sorted(), up)
        assertEquals(down.sortedDescending(), down)
    }

    @Test
    fun aStarsFilterKeepsOnlyThoseHotels() {
        val requestId = enqueue()
        val all = hotels(requestId, MelroNixSortType.RELEVANCE)
        val stars = all.hotels.first().hotel.stars
        val filtered = hotels(requestId, MelroNixSortType.RELEVANCE, TorlaVelDto().apply { pushStars(stars, true) })
        assertTrue(filtered.hotels.isNotEmpty())
        assertTrue(filtered.hotels.all { it.hotel.stars == stars })
        assertTrue(filtered.hotelsCount <= all.hotelsCount)
    }

    @Test
    fun anUnknownSearchIsNotFound() {
        assertFalse(service.getGroupedHotels(null, "missing", null, 0, 25, null, MelroNixSortType.RELEVANCE).blockingGet().isSuccessful)
    }

    private fun firebase() {
        // TravelLogger writes to Crashlytics when a service is created; declare its components.
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(app).isNotEmpty()) return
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
}
