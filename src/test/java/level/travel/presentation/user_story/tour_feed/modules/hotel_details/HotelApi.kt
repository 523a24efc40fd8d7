package level.travel.presentation.user_story.tour_feed.modules.hotel_details

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.ReferencesApi
import api.SearchApi
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import environment.EndpointProvider
import java.lang.reflect.Proxy
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.hotel.HotelFacade
import level.travel.business_logic.facade.hotel.HotelFacadeFactory
import level.travel.business_logic.service.SelectedIdsStore
import level.travel.business_logic.service.hotel.EmptyHotelService
import level.travel.business_logic.service.hotel.HotelNetworkServiceFactory
import level.travel.network.NetworkModule
import level.travel.presentation.SessionController
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/** The API stand-in on loopback and the app's hotel data path over it, for the hotel screens' tests. */
class HotelApi : AutoCloseable {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val server: ApiServer

    init {
        // What the manifest merger would declare: the Crashlytics components behind TravelLogger.
        if (FirebaseApp.getApps(app).isEmpty()) {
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
        server = ApiServer.start(0)
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
    }

    /** HotelFacade over the stand-in: references, reviews, ratings and experiences. */
    fun hotels(): HotelFacade {
        val module = NetworkModule()
        val source = module.provideDebugLevelTravelSource(module.provideRequestParams(GsonJsonConverter()))
        return HotelFacadeFactory.newInstance(
            HotelNetworkServiceFactory.newInstance(source.createService(ReferencesApi::class), source.createService(SearchApi::class), module.provideSearchApi(source)),
            EmptyHotelService(), partOf<SelectedIdsStore>("addSelectedId" to Unit), partOf<SessionController>("getToken" to Unit)
        )
    }

    /** Runs the main looper until [done] holds (30 s at most); the requests run on Rx and coroutine threads. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    override fun close() {
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }
}

/** A stand-in for a part of the graph the screen does not reach; [answers] by method name (Unit: void). */
inline fun <reified T> partOf(vararg answers: Pair<String, Any>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        val known = answers.toMap()
        if (method.name !in known) throw UnsupportedOperationException(method.name)
        known[method.name].takeUnless { it == Unit }
    } as T
