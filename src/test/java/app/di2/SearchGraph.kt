package app.di2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import level.travel.start.StartDriver
import app.navigation.FragmentNavigator
import app.tour.TourRequestHolder
import kotlinx.coroutines.CoroutineScope
import com.yandex.metrica.YandexMetrica
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.yandex.metrica.YandexMetricaConfig
import level.travel.LevelTravelApp
import level.travel.R
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.service.popup.CouponService
import level.travel.business_logic.use_case.popup.coupon.CouponFetcher
import level.travel.business_logic.use_case.popup.coupon.ReceiveCouponUseCaseFactory
import level.travel.presentation.user_story.search_tour.modules.search.presenter.SearchTourPresenterFactory
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourView
import level.travel.presentation.user_story.search_tour.modules.search.view_model.CouponViewModel
import level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor.CompactSearchInteractorFactory
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.CompactSearchPresentationFactory
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.CompactSearchPresenterFactory
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchView
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel
import navigation.AdultsAndKidsRouter
import tour.search.TourSearchInteractor
import level.travel.business_logic.service.search_history.SearchHistoryLocalService
import level.travel.business_logic.use_case.search.departure.FetchClientDeparturesUseCase
import level.travel.business_logic.use_case.search.search.SearchSaveUseCase
import level.travel.presentation.ViewModelLayoutFragment
import org.robolectric.Shadows.shadowOf

/**
 * The app's own graph for the search part's tests while the start does not run: DaggerAppComponent
 * over a LevelTravelApp backed by Robolectric's application, and the search use cases as
 * SearchInjectors builds them for the screens.
 */
class SearchGraph(context: Application) {

    init {
        firebase(context)
        // The analytics tracker reports to AppMetrica, activated as ConfigureAppUseCase does it.
        // Crash reporting off: its handler would end the test JVM on an uncaught error.
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder(context.getString(R.string.appmetrica_key))
            .withCrashReporting(false).withNativeCrashReporting(false).build())
        // A form's background saves may outlive a test and fail once its database is closed; the
        // app sets no RxJava error handler, so such late errors would reach the crash handlers.
        RxJavaPlugins.setErrorHandler { println("[search test] late error: $it") }
        // Crashlytics' handler ends the JVM on an uncaught error; late errors of a finished test's
        // background work (hit sending after its database is gone) are printed instead.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("[search test] uncaught in ${t.name}: $e") }
    }

    val component: DaggerAppComponent = LevelTravelApp().let { app ->
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, context)
        DaggerAppComponent.factory().create(app) as DaggerAppComponent
    }

    private val screens = object : SearchInjectors.ScreenInjectorFactory<ViewModelLayoutFragment>(component) {
        override fun injectScreen(fragment: ViewModelLayoutFragment) = Unit
    }

    fun searchLand() = screens.searchLand()
    fun autocomplete() = screens.autocomplete()
    fun departures() = FetchClientDeparturesUseCase(component.cityFacadeProvider.get())
    /** Stores the departure cities, as the splash does. */
    fun storeCities() = component.cityFacadeProvider.get().obtainCityDepartureList().subscribeOn(Schedulers.io()).blockingAwait()
    fun history() = SearchHistoryLocalService(component.appDatabaseProvider.get().searchRequestDao())
    fun searchSave() = SearchSaveUseCase(history())
    fun eventLogger() = component.eventLoggerProvider.get()
    fun remoteConfig(): RemoteConfigService = component.remoteConfigServiceProvider.get()

    private var configStarted = false

    /**
     * The app's remote config with its own defaults, as the app starts it; [value] then stands in
     * the config's defaults for the search experiment (e.g. "new_search_new_components").
     */
    fun experiment(value: String? = null) {
        // Started once: a second start would set the app's defaults again, after and over [value].
        if (!configStarted) remoteConfig().addConfigListener(FirebaseApp.getInstance())
        configStarted = true
        val config = FirebaseRemoteConfig.getInstance()
        StartDriver.idleUntil(10_000) { config.getString("updates_version") == "none" }
        if (value != null) {
            config.setDefaultsAsync(mapOf("experiment_new_search" to """{"variant":"test","value":"$value"}"""))
            StartDriver.idleUntil(10_000) { config.getString("experiment_new_search").contains(value) }
        }
    }

    /** The legacy form's compact search presenter over the pickers' router, as SearchInjectors builds it. */
    fun compactSearch(view: CompactSearchView, viewModel: CompactSearchViewModel, router: AdultsAndKidsRouter, scope: CoroutineScope) =
        CompactSearchPresenterFactory.newInstance(view,
            CompactSearchInteractorFactory.newInstance(component.tourRequestFacadeProvider.get(), screens.destinationPlaceFacade(), component.connectivityCheckerProvider.get()),
            viewModel, router, CompactSearchPresentationFactory.createState(), component.networkListenerProvider.get(), searchLand(), remoteConfig(), scope)

    fun compactSearchViewModel() = CompactSearchViewModel(component.resourceProvider.get(), remoteConfig())

    fun couponFetcher(): CouponFetcher = ReceiveCouponUseCaseFactory.newInstance(CouponService(component.couponsApiProvider.get()), component.appDatabaseProvider.get().couponDao())
    fun couponViewModel() = CouponViewModel(component.cacheServiceProvider.get(), component.appDatabaseProvider.get().couponDao())

    /** The legacy form's screen presenter: the stored request, the coupon card and where a search lands. */
    fun searchTour(view: SearchTourView, coupons: CouponViewModel, router: FragmentNavigator, scope: CoroutineScope) =
        SearchTourPresenterFactory.newInstance(view,
            TourSearchInteractor(component.tourRequestFacadeProvider.get(), component.countryRemoteServiceProvider.get(), component.analyticsTrackerProvider.get(), component.cacheServiceProvider.get(), component.eventLoggerProvider.get()),
            coupons, router, TourRequestHolder(), component.networkListenerProvider.get(), couponFetcher(), component.triggerDispatcherProvider.get(), searchSave(), scope)

    companion object {
        /** Firebase with the components the app's services reach (crash reports, remote config). */
        fun firebase(app: Application) {
            if (FirebaseApp.getApps(app).any { it.applicationContext == app }) return
            // Robolectric gives each test a new application, while Firebase keeps its apps in statics:
            // an app of an earlier test would keep that test's (deleted) files and preferences.
            FirebaseApp.clearInstancesForTest()
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                name = "com.google.firebase.components.ComponentDiscoveryService"
                packageName = app.packageName
                metaData = Bundle().apply {
                    listOf("crashlytics.CrashlyticsRegistrar", "installations.FirebaseInstallationsRegistrar",
                        "sessions.FirebaseSessionsRegistrar", "datatransport.TransportRegistrar", "FirebaseCommonKtxRegistrar",
                        "remoteconfig.RemoteConfigRegistrar", "abt.component.AbtRegistrar")
                        .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
                }
            })
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        }
    }
}
