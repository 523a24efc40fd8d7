/*
 * Firebase messaging service that turns incoming data messages into app notifications and keeps
 * the push token registered. Messages are pushed onto a bounded shared flow and consumed by a
 * coroutine started in onCreate. Each message is matched to a payload class, parsed with Gson,
 * given its extra parameters and handed to NotificationHandler. On a token change, the token is
 * passed to AppsFlyer and Mindbox, stored locally, then registered for the stored client via
 * RxJava, retrying once the network is back.
 */
package level.travel.fcm

import cloud.mindbox.mobile_sdk.Mindbox
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.GsonJsonConverter
import level.travel.INetworkListener
import level.travel.JsonConverter
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.TravelLogger.logVerbose
import level.travel.TravelLogger.recordException
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retryCompletableWhenConnected
import io.reactivex.Maybe
import app.notification.NotificationHandler
import app.push.PushTokenSource

class PushService : BaseMessagingService() {
    @Inject
    lateinit var localService: PushTokenSource

    @Inject
    lateinit var notificationLocalService: NotificationHandler

    @Inject
    lateinit var clientFacade: ClientFacade2

    @Inject
    lateinit var networkListener: INetworkListener

    @Inject
    lateinit var logEvent: EventLogger

    private val gsonProvider: JsonConverter = GsonJsonConverter()

    /**
     * Holds the token-registration subscription so onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    /**
     * SupervisorJob keeps the collector scope alive if one child fails; onDestroy cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Holds up to 10 unconsumed messages; past that, tryEmit drops the oldest, so a burst of 12
     * keeps only the last 10.
     */
    private val messageChannel = MutableSharedFlow<RemoteMessage>(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private fun dispatchPushData(map: Map<String, String>) {
        val payloadClass: Class<out PushPayload> = when {
            // A uniqueKey in the data marks a MindBox message; otherwise it is a link push, unless
            // it is an AppsFlyer uninstall probe.
            map.containsKey("uniqueKey") -> {
                MindBoxPushPayload::class.java
            }

            else -> {
                // Only the exact string "true" counts as set; "TRUE", "1" or a missing key all
                // fall through to LinkPushPayload.
                val isAppsFlyerUninstallTracking = map["af-uinstall-tracking"]
                    ?.toBooleanStrictOrNull() == true

                // Uninstall-tracking pushes are silent and produce no notification.
                if (isAppsFlyerUninstallTracking) return

                LinkPushPayload::class.java
            }
        }
        // Missing fields are not checked here; a later access to an unset lateinit field throws,
        // and the collector in onCreate catches it.
        val payload = gsonProvider.gson.fromMap(map, payloadClass) as PushPayload

        payload.appendParameters(map)

        notificationLocalService.handle(payload)
    }

    override fun onCreate() {
        super.onCreate()

        // Channels are created before any message is collected, so notifications find their
        // channel on Android 8+.
        Channel.createAll(this)

        messageChannel
            .onEach { message ->
                try {
                    val data = message.extractData()
                    dispatchPushData(data)
                } catch (e: Throwable) {
                    val exception = IllegalArgumentException(
                        "Unexpected push data: ${gsonProvider.gson.toJson(message.data)}",
                        e,
                    )
                    recordException(exception)
                }
            }
            .launchIn(scope)
    }

    override fun onDestroy() {
        disposables.dispose()
        scope.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // tryEmit never suspends; with extra buffer capacity and DROP_OLDEST it always succeeds,
        // dropping older messages if the buffer is full.
        messageChannel.tryEmit(message)
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        val oldToken = localService.getPushToken()
        logVerbose("Updating push token from $oldToken to $newToken")

        // An unchanged token skips every update and the server registration.
        if (oldToken == newToken) return

        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
        Mindbox.updateFmsToken(applicationContext, newToken)

        localService.setPushToken(newToken)

        // Every loadLocalClient error is replaced by "Client not found"; an empty Maybe completes
        // without registering.
        val clientMaybe = clientFacade.loadLocalClient()
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(Maybe.error(IllegalStateException("Client not found")))

        val resultMaybe = clientMaybe.flatMapCompletable { client ->
            logEvent(MindBoxEventFactory.userAuthenticatedOnApp(client.id))
            val pushToken = newToken
            // A client with a null authToken throws here, which fails the Completable and ends up
            // in the error log below.
            val authToken: String = client.authToken!!
            val query = clientFacade.registerPushToken(authToken, pushToken)
            // Failed registration is retried when the network listener reports connectivity again.
            query.retryCompletableWhenConnected(networkListener)
        }

        // Errors are only logged verbosely; the new token is already stored locally even if
        // registration fails.
        resultMaybe.subscribeByError { error -> logVerbose(error) }
            .addTo(disposables)
    }
}
