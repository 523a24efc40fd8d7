/*
 * Application class that forwards connectivity changes into the injected network listener's
 * subject. Once the startup job from the scope provider finishes, it attaches a process-wide
 * lifecycle observer. On each foreground resume, that observer starts a session and logs session
 * and update analytics. On the first background event after a resume, it logs one session end.
 */
package level.travel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.android.AndroidInjector
import app.di2.DaggerAppComponent
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker
import com.treebo.internetavailabilitychecker.InternetConnectivityListener
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.core.CoroutineScopeProvider
import level.travel.business_logic.use_case.core.SessionStarter
import level.travel.presentation.DeviceMetadata
import level.travel.presentation.SessionController
import dagger.android.DaggerApplication

open class LevelTravelApp : DaggerApplication(), InternetConnectivityListener, LifecycleObserver {

    companion object;

    /**
     * These fields are filled by Dagger injection during super.onCreate. Reading them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var networkListener: INetworkListener
    lateinit var configureApp: CoroutineScopeProvider
    lateinit var sessionStart: SessionStarter
    lateinit var sessionManager: SessionController
    lateinit var logEvent: EventLogger
    lateinit var cacheService: CacheService
    lateinit var metadataProvider: DeviceMetadata

    /**
     * Stays true until the first ON_RESUME has been handled, so startSession is told "first"
     * exactly once per process.
     */
    private var firstResume: Boolean = true
    /**
     * Pairs start and end events. It is set on resume and cleared on the first background event,
     * so ON_PAUSE followed by ON_STOP logs only one session end.
     */
    var sessionActive = false

    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                sessionStart.startSession(firstResume)

                // An extra first-session event is logged when the session controller reports
                // isPaused.
                if (sessionManager.isPaused) {
                    logEvent.logEvents(
                        *arrayOf(
                            AnalyticsEventFactory.trackSessionFirst()
                        )
                    )
                    TravelLogger.logVerbose("First launch", tag = "LT.System")
                }

                TravelLogger.logVerbose(
                    "Session start: ${sessionManager.type}",
                    tag = "LT.System"
                )

                logEvent.logEvents(
                    *arrayOf(
                        AnalyticsEventFactory.trackSessionStart()
                    )
                )

                // The previous name is read before it is overwritten below. For example, with
                // stored code 41 and current code 42, an update event is logged from the stored
                // name to the current name. Code 42 is then saved, so later resumes skip this
                // block.
                val versionName = cacheService.getString("VERSION_NAME", "") ?: ""
                val isNewVersion =
                    cacheService.getInt("VERSION_CODE", 0) != metadataProvider.versionCode
                if (isNewVersion) {
                    cacheService.put("VERSION_NAME", metadataProvider.appVersion)
                    cacheService.put("VERSION_CODE", metadataProvider.versionCode)
                    logEvent.logEvents(
                        *arrayOf(
                            AnalyticsEventFactory.trackSessionAppUpdated(
                                versionName,
                                metadataProvider.appVersion
                            )
                        )
                    )
                }

                // These flags are set only after all start logging, and sessionActive is what
                // enables the end event below.
                firstResume = false
                sessionActive = true
            } else if (sessionActive && isBackgroundEvent(event)) {
                logEvent.logEvents(*arrayOf(AnalyticsEventFactory.trackSessionEnd()))
                sessionActive = false
            }
        }
    }

    /**
     * Called by InternetAvailabilityChecker. The value pushed here feeds observeStateChanges
     * subscribers and releases coroutines waiting in runWithRetryWhenConnected.
     */
    override fun onInternetConnectivityChanged(connected: Boolean) {
        networkListener.stateSubject.onNext(
            when {
                connected -> INetworkListener.State.CONNECTED
                else -> INetworkListener.State.DISCONNECTED
            }
        )
    }

    override fun applicationInjector(): AndroidInjector<LevelTravelApp> {
        return DaggerAppComponent.factory().create(this)
    }

    override fun onCreate() {
        // Must run first, because it performs the injection that sets every lateinit field used
        // below.
        super.onCreate()
        // The completion handler runs however the returned job ends (completed, failed or
        // cancelled). Session tracking therefore starts only after configuration has stopped
        // running.
        configureApp.invoke()
            .invokeOnCompletion { registerLifecycleObserver() }

        InternetAvailabilityChecker.init(this)
            .addInternetConnectivityListener(this)

        // Assembly tracking is limited to code under the level.travel package to enrich Rx stack
        // traces.
        RxJava2Debug.enableRxJava2AssemblyTracking(arrayOf("level.travel"))
    }

    private fun isBackgroundEvent(event: Lifecycle.Event): Boolean {
        return event == Lifecycle.Event.ON_PAUSE ||
            event == Lifecycle.Event.ON_STOP ||
            event == Lifecycle.Event.ON_DESTROY
    }

    private fun registerLifecycleObserver() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // Removing first keeps a repeated call from attaching the same observer twice.
        lifecycle.removeObserver(lifecycleObserver)
        lifecycle.addObserver(lifecycleObserver)
    }
}
