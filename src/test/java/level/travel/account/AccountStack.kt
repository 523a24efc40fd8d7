/*
 * Builds the account collaborators over a local ApiServer, a database and a shared-preferences
 * cache, for tests to drive: the client facade, the wish-list facade, push tokens, and the login
 * and registration use cases. Creating it changes process-wide state: it installs an
 * uncaught-exception handler that records errors, points the endpoint system property at the
 * server, and copies System.out into an in-memory log that lastCode searches. close() restores
 * System.out, clears the property, stops the server and deletes the database, so each instance
 * needs closing, for example with use.
 */
package level.travel.account

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseModule
import app.di2.PresentationModule
import app.push.PushTokenRepository
import app.storage2.ClientFeaturePrefs
import environment.EndpointProvider
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.client.ClientFacade
import level.travel.business_logic.facade.wish_list.WishListFacadeFactory
import level.travel.business_logic.service.SharedPreferencesCache
import level.travel.business_logic.service.client.ClientLocalServiceFactory
import level.travel.business_logic.service.client.ClientNetworkServiceFactory
import level.travel.business_logic.use_case.auth.LoginUseCase
import level.travel.business_logic.use_case.auth.RegistrationUseCase
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.analytic_objects.Event
import level.travel.network.NetworkModule
import level.travel.presentation.AppResourceProvider
import stubs.api.ApiServer
import wishlist.WishListLocalService
import wishlist.WishListNetworkService

/**
 * The account part's collaborators as the app's modules and factories build them, over the API
 * stand-in on loopback. The stand-in prints the codes a user would receive by SMS or e-mail; [codes]
 * reads them from its log.
 */
class AccountStack : AutoCloseable {
    val context: Context = ApplicationProvider.getApplicationContext()
    val server: ApiServer = ApiServer.start(0)
    private val log = ByteArrayOutputStream()
    private val out = System.out
    val events = mutableListOf<Event>()

    /** Uncaught errors, which the crash reporting SDK's handler would otherwise make fatal. */
    val uncaught = mutableListOf<Throwable>()

    /**
     * Property initializers and init run in declaration order, so the endpoint property is set
     * before network and source below are created. Moving those properties above init would create
     * them without it.
     */
    init {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); uncaught += e }
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        // Autoflush makes each println reach the log at once, so a code printed during a call can
        // be searched for right after it.
        System.setOut(PrintStream(TeeStream(out, log), true))
    }

    val json = GsonJsonConverter()
    private val network = NetworkModule()
    private val source = network.provideDebugLevelTravelSource(network.provideRequestParams(json))
    val clientApi = network.provideRatesApi(source)
    private val presentation = PresentationModule()
    val session = presentation.provideSessionController()
    val networkListener = presentation.provideNetworkListener()
    val resources = AppResourceProvider(context)
    val database = DatabaseModule().provideDatabase(context)
    val cache = SharedPreferencesCache(context)
    val clientService = ClientNetworkServiceFactory.newInstance(clientApi, json)
    val clientFacade = ClientFacade(clientService, ClientLocalServiceFactory.newInstance(database.clientRoomDao(), session, json), ClientFeaturePrefs(context, json))
    /**
     * The wish-list facade's network side comes from provideNotificationsApi over the same source,
     * and its list id is kept in cache.
     */
    val wishListFacade = WishListFacadeFactory.newInstance(WishListNetworkService(network.provideNotificationsApi(source)), WishListLocalService(cache))
    val pushTokens = PushTokenRepository(cache)
    /**
     * Only the events passed directly are recorded; eventProvider is never called.
     */
    val logger = object : EventLogger {
        override fun logEvents(vararg events: Event, eventProvider: (suspend () -> Event)?) {
            this@AccountStack.events += events
        }
    }
    val login = LoginUseCase(clientFacade, networkListener, wishListFacade, pushTokens)
    val registration = RegistrationUseCase(clientFacade, networkListener, wishListFacade, pushTokens, clientService)

    /** Signs up a client through the app's registration use case; returns its auth token. */
    fun signUp(phone: String = "79991234567", email: String = "anna@example.com"): String {
        var result: level.travel.network.NetworkResult<*>? = null
        // runBlocking waits for the suspend call. The casts below throw if registration does not
        // return a Success holding a ClientResponse, and !! throws if the token is null.
        kotlinx.coroutines.runBlocking { result = registration("Анна", "Петрова", email, phone, false, null, null) }
        return ((result as level.travel.network.Success<*>).data as level.travel.model.plain_object.client.ClientResponse).client.authToken!!
    }

    /** The last code the stand-in "sent" to [to] (digits of a phone, or an e-mail) matching [pattern]. */
    fun lastCode(to: String, pattern: String = "code (\\d+) \\(sign_in\\)"): String? =
        Regex("to \\+?${Regex.escape(to)}: .*?$pattern").findAll(log.toString()).lastOrNull()?.groupValues?.get(1)

    /**
     * System.out is restored first, so later output is no longer copied. The database is closed
     * before deleteDatabase removes level_travel_db.
     */
    override fun close() {
        System.setOut(out)
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
        database.close()
        context.deleteDatabase("level_travel_db")
    }

    /**
     * Each write goes to the real stdout first and then to the log, so output still shows in the
     * console while it is captured.
     */
    private class TeeStream(private val a: java.io.OutputStream, private val b: java.io.OutputStream) : java.io.OutputStream() {
        override fun write(c: Int) { a.write(c); b.write(c) }
        override fun write(buf: ByteArray, off: Int, len: Int) { a.write(buf, off, len); b.write(buf, off, len) }
    }
}
