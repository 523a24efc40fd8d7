/*
 * Runs app startup by setting up WorkManager at once, then launching every SDK and service step
 * concurrently on applicationScope. After all the steps finish, it clears the session controller
 * and runs the system-info step. The setup steps for client features and Firebase start collectors
 * on applicationScope that keep following the session's token and client flows after startup. The
 * order of the step list does not order execution, because each step switches to its own
 * dispatcher. WorkManager setup must come before anything calls WorkManager.getInstance.
 */
package level.travel.business_logic.use_case.core

import app.analytics.MindboxTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import cloud.mindbox.mobile_sdk.Mindbox
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.mapboxsdk.Mapbox
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKTokenExpiredHandler
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.mobile.ads.common.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.extensions.launchAndCollect
import level.travel.business_logic.mapper.ClientMapper
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.service.Resettable
import level.travel.business_logic.service.apps_flyer.AppsFlyerPropertyStore
import level.travel.business_logic.service.client.IClientLocalService
import level.travel.business_logic.service.client.ClientService
import level.travel.core.worker.NotificationExpirationWorker
import level.travel.presentation.DeviceMetadata
import level.travel.presentation.ResourceProvider
import level.travel.presentation.SessionController
import level.travel.presentation.util.extensions.applyIf
import ru.ok.android.sdk.Odnoklassniki
import app.storage2.ClientFeatureRepository
import workers.WorkerInjectorFactory

/**
 * Fulfils CoroutineScopeProvider through invoke; applicationScope owns both the startup job and
 * the long-lived collectors that some steps leave behind.
 */
class ConfigureAppUseCase(
    private val applicationScope: CoroutineScope,
    private val appsFlyerService: AppsFlyerPropertyStore,
    private val mindBoxService: MindboxTracker,
    private val cacheService: CacheService,
    private val clientLocalService: IClientLocalService,
    private val remoteConfigService: RemoteConfigService,
    private val coilService: Resettable,
    private val workerInjectorFactory: WorkerInjectorFactory,
    private val sessionManager: SessionController,
    private val clientService: ClientService,
    private val clientFeaturesPrefs: ClientFeatureRepository,
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val metadataProvider: DeviceMetadata,
) : CoroutineScopeProvider {

    private suspend fun logSystemInfo() = withContext(Dispatchers.IO) {
    }

    private suspend fun setupAds() = withContext(Dispatchers.Main) {
        // The SDK is initialized on Main; setupAds returns once initialize returns, and its
        // completion callback only logs.
        MobileAds.initialize(context) { TravelLogger.logMessage("Ads initialized") }
    }

    private suspend fun setupAppsFlyer() {
        withContext(Dispatchers.IO) {
            // Removes an AppsFlyer property whose key comes from a string resource, on the IO
            // dispatcher.
            appsFlyerService.removeProperty(resourceProvider.getString(R.string.apps_flyer_key))
        }
    }

    private suspend fun setupClientFeatures(): Job {
        return withContext(Dispatchers.IO) {
            // The collector runs in applicationScope, so it outlives this IO block, and the
            // returned Job is the collector's. An emission with a null token skips the fetch, a
            // successful fetch saves the features, and a failed fetch is dropped because only
            // onSuccess is handled.
            applicationScope.launchAndCollect(sessionManager.tokenFlow) { _, token ->
                clientService
                    .fetchFeatures(token ?: return@launchAndCollect)
                    .onSuccess(clientFeaturesPrefs::saveClientFeatures)
            }
        }
    }

    private suspend fun setupCoil() {
        withContext(Dispatchers.IO) { coilService.reset() }
    }

    // Stores the crash time, then hands the crash to the previous handler or exits.
    private suspend fun setupCrashInterception() = withContext(Dispatchers.IO) {
        // Only the main thread's handler is replaced; the handler already set is captured first,
        // so the new one wraps it.
        Looper.getMainLooper().thread.let { thread ->
            val default = thread.uncaughtExceptionHandler
            thread.setUncaughtExceptionHandler { t, e ->
                cacheService.put("LATEST_CRASH_TIMESTAMP", System.currentTimeMillis())
                if (default != null) {
                    default.uncaughtException(t, e)
                } else {
                    // Exit code 2 is used only when the main thread had no handler of its own.
                    exitProcess(2)
                }
            }
        }
    }

    private suspend fun setupFirebase(): Job {
        return withContext(Dispatchers.IO) {
            // A null result becomes an exception that fails this async step; awaitAll in invoke
            // then throws and cancels the startup job.
            val firebaseApp = FirebaseApp.initializeApp(context)
                ?: throw Exception("Firebase couldn't be configured.")
            remoteConfigService.addConfigListener(firebaseApp)
            applicationScope.launchAndCollect(sessionManager.clientFlow) { _, dto ->
                FirebaseCrashlytics.getInstance().apply {
                    // While no client is set, the key holds -1.
                    setCustomKey("clientId", dto?.id ?: -1)
                }
            }
        }
    }

    private suspend fun setupMap(): Mapbox {
        return withContext(Dispatchers.IO) {
            // The Mapbox instance is created on Main, and the cast requires context to be the
            // Application.
            withContext(Dispatchers.Main) {
                Mapbox.getInstance(
                    (context as Application).baseContext,
                    resourceProvider.getString(R.string.mapbox_access_token),
                )
            }
        }
    }

    private suspend fun setupMindBox() {
        withContext(Dispatchers.Main) {
            mindBoxService.initialize()
        }
    }

    private fun scheduleExpirationWorker() {
        // KEEP leaves an already scheduled request untouched, so calling this on every launch does
        // not reset the period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "NotificationExpirationWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            NotificationExpirationWorker.buildPeriodicRequest(),
        )
    }

    private suspend fun setupOk(): Odnoklassniki {
        return withContext(Dispatchers.IO) {
            // The instance is built from an app id and key read from string resources.
            Odnoklassniki.createInstance(
                context,
                resourceProvider.getString(R.string.ok_app_id),
                resourceProvider.getString(R.string.ok_app_key),
            )
        }
    }

    private suspend fun setupVk() {
        withContext(Dispatchers.IO) {
            // A failed initialization is recorded and not rethrown, so startup goes on and the
            // handler below is still registered.
            try {
                VK.initialize(context)
            } catch (e: Exception) {
                TravelLogger.recordException(Exception("Failed to initialize the VK SDK", e))
            }
            VK.addTokenExpiredHandler(
                object : VKTokenExpiredHandler {
                    override fun onTokenExpired() {}
                },
            )
        }
    }

    private fun initWorkManager() {
        // DelegatingWorkerFactory asks its factories in the order they were added, so Mindbox
        // workers are tried before the injector's.
        val factory = DelegatingWorkerFactory()
        factory.addFactory(Mindbox.mindboxWorkerFactory)
        factory.addFactory(workerInjectorFactory)

        val config = Configuration.Builder()
            .setWorkerFactory(factory)
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()

        // WorkManager is initialized with this config, so the expiration worker can be scheduled
        // right after; a second initialize call would throw.
        WorkManager.initialize(context, config)

        scheduleExpirationWorker()
    }

    private suspend fun setupYandexAnalytics() {
        withContext(Dispatchers.IO) {
            val config = YandexMetricaConfig.newConfigBuilder(resourceProvider.getString(R.string.appmetrica_key))
                .withCrashReporting(true)
                .applyIf(false) { it.withLogs() }
                .build()
            YandexMetrica.activate(context, config)
            // This cast, like the one in setupMap, fails unless context is the Application.
            YandexMetrica.enableActivityAutoTracking(context as Application)
        }
    }

    private suspend fun fetchClientFromDB() {
        withContext(Dispatchers.IO) {
            // With no stored client the step ends early and leaves the session unchanged;
            // otherwise the stored client is mapped and set.
            val clientObject = clientLocalService.getClient() ?: return@withContext
            val clientDTO = clientObject.let(ClientMapper::toDto)
            sessionManager.setClient(clientDTO)
        }
    }

    override fun invoke(): Job {
        initWorkManager()
        // The type suspend () -> Any? lets steps with different return types share one list.
        val asyncSteps = listOf<suspend () -> Any?>(
            ::setupCoil,
            ::setupFirebase,
            ::setupYandexAnalytics,
            ::setupMindBox,
            ::setupAppsFlyer,
            ::setupMap,
            ::setupAds,
            ::setupVk,
            ::setupOk,
            ::setupClientFeatures,
            ::fetchClientFromDB,
            ::setupCrashInterception,
        )
        return applicationScope.launch(Dispatchers.Main) {
            // Each step gets its own async child on Main and then switches dispatcher itself;
            // awaitAll waits for all of them and throws on the first failure.
            asyncSteps.map { async { it() } }.awaitAll()
            // Runs only after every step, fetchClientFromDB included, has completed.
            sessionManager.clear()
            logSystemInfo()
        }
    }

    companion object
}
