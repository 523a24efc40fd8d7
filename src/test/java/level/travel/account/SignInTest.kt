/*
 * Checks phone sign-in through the real view models over AccountStack. register() leaves a client
 * on the server with no local copy. loginScreen builds LoginViewModel and records each route its
 * AuthNavigator emits into routes, and smsScreen turns such a route back into
 * SmsConfirmationViewModel's arguments. alerts gathers that model's effects. All work runs in
 * scope and the tests poll StartDriver.idleUntil for the state they await, so each collector must
 * be attached before the event that triggers it is sent.
 */
package level.travel.account

import android.app.Application
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import app.auth.state.AuthResult
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import level.travel.NetworkLayerTest
import level.travel.business_logic.service.sms.SmsRetriever
import level.travel.business_logic.use_case.auth.ConfirmPhoneUseCase
import level.travel.business_logic.use_case.auth.EmailExistsUseCase
import level.travel.business_logic.use_case.auth.PhoneExistsUseCase
import level.travel.business_logic.use_case.auth.SendSmsCodeUseCase
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.presentation.user_story.auth.router.AuthNavigator
import level.travel.presentation.user_story.auth.router.AuthRouter
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationViewModel
import level.travel.presentation.user_story.auth.view_model.LoginViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutRepository
import level.travel.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import presentation.state.AlertEvents
import presentation.state.VerificationEvents

/**
 * Sign-in with a phone number: the login screen finds the client and opens the SMS step;
 * the code the stand-in "sends" signs the client in, and the client is stored locally.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    /**
     * Built fresh in start() for each test and closed in stop(). Both screens share its
     * clientFacade, login and session, so a sign-in on one is seen by the other and by the
     * asserts.
     */
    private lateinit var stack: AccountStack
    /**
     * The SupervisorJob keeps one failed launch from cancelling the collectors; the whole scope is
     * cancelled in stop().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Kept without the plus: the tests type "+$phone", the route carries it percent-encoded as
     * %2B, and stack.lastCode is looked up with this bare form.
     */
    private val phone = "79991234567"
    /**
     * Every route AuthNavigator emits, in order. It is never cleared within a test.
     */
    private val routes = mutableListOf<String>()

    @Before
    fun start() {
        NetworkLayerTest().firebase()
        stack = AccountStack()
    }

    @After
    fun stop() {
        scope.cancel()
        stack.close()
    }

    private fun register() {
        var result: Any? = null
        // registration suspends, so it runs in scope; result stays null until it returns, and
        // idleUntil polls for that.
        scope.launch { result = stack.registration("Анна", "Петрова", "anna@example.com", phone, false, null, null) }
        StartDriver.idleUntil { result != null }
        // Drops only the local copy while the server keeps the client, so the tests start signed
        // out and loadLocalClient shows whether sign-in stored the client again.
        stack.clientFacade.removeLocalClient().blockingGet()
    }

    /** The login screen as AuthFragment opens it in the orders tab, with [input] typed in. */
    private fun loginScreen(input: String): LoginViewModel {
        // Every AuthRouter call answers null, so the navigator's routes flow is the only trace of
        // navigation.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthRouter::class.java)) { _, _, _ -> null } as AuthRouter
        val navigation = AuthNavigator(router)
        navigation.routes().onEach { routes += it.route }.launchIn(scope)
        val handle = SavedStateHandle(mapOf("email" to input, "CLIENT_ACTION_ORIGIN" to AuthFragmentAppearance.EMBEDDED))
        return LoginViewModel(stack.context, handle, EmailExistsUseCase(stack.clientFacade, stack.networkListener),
            PhoneExistsUseCase(stack.clientFacade, stack.networkListener), stack.login, stack.logger, stack.resources, navigation)
    }

    /** The SMS step opened from [route], as AuthFragment's NavHost passes its arguments. */
    private fun smsScreen(route: String): SmsConfirmationViewModel {
        val uri = Uri.parse(route)
        // For "sms/%2B79991234567?type=sign_in&client=1&request_code=true" this gives PHONE
        // "+79991234567" (path segments come decoded), CLIENT 1, REQUEST_SMS_CODE true and
        // EVENT_TYPE "sign_in". A missing client throws at !!, and a missing request_code reads as
        // false.
        val handle = SavedStateHandle(mapOf(
            "CLIENT_ACTION_ORIGIN" to AuthFragmentAppearance.EMBEDDED,
            "PHONE" to uri.pathSegments[1],
            "CLIENT" to uri.getQueryParameter("client")!!.toInt(),
            "REQUEST_SMS_CODE" to uri.getQueryParameter("request_code").toBoolean(),
            "EVENT_TYPE" to uri.getQueryParameter("type"),
        ))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Only a sign-up reads the checkout client; this sign-in never calls it.
        val checkout = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckoutRepository::class.java)) { _, m, _ -> error(m.name) } as CheckoutRepository
        return SmsConfirmationViewModel(handle, SendSmsCodeUseCase(stack.clientFacade), ConfirmPhoneUseCase(stack.clientFacade), stack.login,
            SmsRetriever(activity), checkout, stack.resources, stack.session, scope, stack.logger)
    }

    /**
     * Attach before sending the event whose answer is awaited, so its first effect lands in the
     * list.
     */
    private fun alerts(vm: SmsConfirmationViewModel) = mutableListOf<AlertEvents>().also { list ->
        vm.effectFlow.onEach { list += it }.launchIn(scope)
    }

    @Test
    fun phoneAndSmsCodeSignTheClientIn() {
        register()
        loginScreen("+$phone").setEvent(AuthResult.Success)
        assertTrue(StartDriver.idleUntil { routes.isNotEmpty() })
        // The typed "+79991234567" comes back in the route as sms/%2B79991234567, opened for
        // sign-in.
        assertTrue(routes[0], routes[0].startsWith("sms/%2B$phone?type=sign_in"))

        val sms = smsScreen(routes[0])
        val alerts = alerts(sms)
        // The SMS step requests the code itself; it counts as sent once the stack holds one for
        // this phone.
        assertTrue("code sent", StartDriver.idleUntil { stack.lastCode(phone) != null })
        sms.setEvent(VerificationEvents.CodeEntered(stack.lastCode(phone)!!))
        assertTrue(StartDriver.idleUntil { alerts.isNotEmpty() })
        assertTrue(alerts[0] is AlertEvents.Hide)

        val client = stack.clientFacade.loadLocalClient().blockingGet()
        assertEquals("Анна", client.name)
        assertTrue(client.authToken!!.isNotEmpty())
    }

    @Test
    fun wrongCodeShowsAnErrorAndUnknownPhoneStaysOnLogin() {
        register()
        val sms = smsScreen("sms/%2B$phone?type=sign_in&client=1&request_code=true")
        val alerts = alerts(sms)
        StartDriver.idleUntil { stack.lastCode(phone) != null }
        // Uses "0000" unless that happens to be the real code, then "1111", so the entered code is
        // always wrong.
        sms.setEvent(VerificationEvents.CodeEntered("0000".takeIf { it != stack.lastCode(phone) } ?: "1111"))
        assertTrue(StartDriver.idleUntil { alerts.isNotEmpty() })
        assertEquals("Неверный код", (alerts[0] as AlertEvents.Show).message)
        assertTrue(stack.clientFacade.loadLocalClient().isEmpty.blockingGet())

        loginScreen("+79990000000").setEvent(AuthResult.Success)
        // A fixed two-second wait: an unknown phone gives no event to wait for, and routes must
        // still be empty after it.
        StartDriver.idleUntil(2_000)
        assertTrue(routes.isEmpty())
    }
}
