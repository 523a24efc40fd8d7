/*
 * Runs FetchLiveInfoPromoUseCase over the full network stack against a local ApiServer. setUp
 * initialises Firebase, starts the server and points EndpointProvider.URL_PROPERTY at it. Only
 * then does it build NetworkModule's source and APIs, compose SearchService and CountryService
 * into SearchFacade with an in-memory result store, and wrap the facade in the use case. tearDown
 * clears the property and stops the server so no later test inherits them.
 */
package level.travel.business_logic.use_case.search.main

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import di.provider.InMemorySearchResultStore
import environment.EndpointProvider
import kotlinx.coroutines.runBlocking
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.search.SearchFacade
import level.travel.business_logic.service.country.CountryCache
import level.travel.business_logic.service.country.CountryNetworkService
import level.travel.business_logic.service.country.CountryService
import level.travel.business_logic.service.search_tour.SearchService
import level.travel.network.NetworkModule
import level.travel.presentation.SessionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/** The search screen's promo block: use case, SearchFacade and SearchService against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchLiveInfoPromoUseCaseTest {

    private lateinit var server: ApiServer
    private lateinit var useCase: FetchLiveInfoPromoUseCase

    @Before
    fun setUp() {
        firebase()
        // Port 0 lets the system pick a free port; baseUrl() reports the one chosen.
        server = ApiServer.start(0)
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        val module = NetworkModule()
        val source = module.provideLevelTravelSource(module.provideRequestParams(GsonJsonConverter()))
        // One countries API serves both SearchService and CountryNetworkService.
        val references = module.provideCountriesApi(source)
        val facade = SearchFacade(
            SearchService(references, module.provideRatesApi(source), SessionState()),
            CountryService(CountryCache(), CountryNetworkService(references)),
            InMemorySearchResultStore()
        )
        useCase = FetchLiveInfoPromoUseCase(facade)
    }

    @After
    fun tearDown() {
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    @Test
    fun promoIsMappedFromTheBackend() = runBlocking {
        // The use case returns a Result; getOrThrow rethrows its failure, so a backend error fails
        // the test with its cause.
        val promo = useCase().getOrThrow()
        // One hot price per country with tours; each hot tour keeps its country and a link.
        assertTrue(promo.hotPricesForCountry.any { it.name == "Турция" && it.price > 0 })
        assertEquals(promo.hotPricesForCountry.size, promo.hotTours.size)
        // Hot tour links are absolute and start with the local server's base URL.
        assertTrue(promo.hotTours.all { it.countryId > 0 && it.link.startsWith(server.baseUrl()) })
    }

    @Test
    fun anUnreachableBackendGivesAFailedResult() = runBlocking {
        server.stop()
        // Nothing listens any more, so the call must come back as a failed Result rather than
        // throw.
        assertTrue(useCase().isFailure)
    }

    private fun firebase() {
        // TravelLogger writes to Crashlytics when a service is created; declare its components.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // initializeApp throws if the default app already exists, so later calls in the same
        // process stop here.
        if (FirebaseApp.getApps(app).isNotEmpty()) return
        // Firebase finds its component registrars in this service's metadata. The shadow package
        // manager is therefore given one listing the crashlytics, installations, sessions,
        // datatransport and common registrars, each short name prefixed with com.google.firebase.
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
