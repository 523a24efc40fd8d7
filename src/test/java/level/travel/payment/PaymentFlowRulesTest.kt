/*
 * Checks two payment rules without launching the app. First, PaymentPresenterImpl picks one
 * navigator call per payment type and amount; this is recorded through a reflection proxy that
 * stores method names. Second, PaymentViewModel runs the card flow against a freshly booked
 * order's HTTP API, built from real facades and use cases plus partOf objects. That flow is driven
 * through a decline, retry, switching method and a 3-D Secure answer the bank page did not give.
 * Each step waits on vm.state with idleUntil before reading it, because the state changes after
 * the triggering call returns.
 */
package level.travel.payment

import androidx.lifecycle.SavedStateHandle
import api.ClientApi
import api.PaymentApi
import app.di2.PresentationModule
import app.payment.PaymentPresenterImpl
import app.storage2.RateAppPrefs
import io.reactivex.Maybe
import java.lang.reflect.Proxy
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.client.ClientFacade
import level.travel.business_logic.service.client.IClientLocalService
import level.travel.business_logic.service.client.ClientNetworkService
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.business_logic.use_case.payment.LoadOrderUseCase
import level.travel.business_logic.use_case.payment.PaymentCreateUseCase
import level.travel.business_logic.use_case.payment.PaymentPay3dsUseCase
import level.travel.business_logic.use_case.payment.PaymentPrepareNativeUseCase
import level.travel.business_logic.use_case.payment.RateAppDateSaver
import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.PaymentType
import level.travel.model.exceptions.PaymentPayException
import level.travel.presentation.IntEventFlow
import level.travel.presentation.user_story.payment.modules.confirmation.ConfirmationState
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentConfirmationAction
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentViewModel
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the payment rests on: which screen the payment host opens for an order, and what the
 * card payment screen does when the bank declines the card or the 3-D Secure answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentFlowRulesTest {

    /** The payment host's navigation, recording each call by name. */
    private fun navigator(calls: MutableList<String>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentNavigator::class.java)) { _, method, _ ->
            calls += method.name
            // Every proxied call yields null, so only navigator methods returning Unit or an
            // object can be recorded this way; a primitive return would fail when unboxed.
            null
        } as PaymentNavigator

    @Test
    fun hostOpensTheScreenOfThePaymentType() {
        // Each call builds a new presenter with a new list. single() makes sure openPayment made
        // exactly one navigator call and returns its name; no call, or two calls, throws.
        fun open(type: PaymentType?, amount: Int = 5000) = mutableListOf<String>().also {
            PaymentPresenterImpl(navigator(it)).openPayment(false, "t", 1, amount, type, listOf(PaymentType.CARD), null, null, false)
        }.single()
        assertEquals("navigateToPayment", open(PaymentType.CARD))
        assertEquals("navigateToPayment", open(PaymentType.PREPAYMENT))
        assertEquals("navigateToGooglePay", open(PaymentType.GOOGLE_PAY))
        // Nothing to pay by card now: the order is booked and paid later
        assertEquals("navigateToPaymentRedirect", open(PaymentType.PAY_LATER))
        assertEquals("navigateToPaymentRedirect", open(PaymentType.CASH))
        // A CARD order with amount 0 also goes to the redirect, so the sum, and not only the type,
        // decides the screen.
        assertEquals("navigateToPaymentRedirect", open(PaymentType.CARD, amount = 0))
        // No type chosen yet: the order's payment methods
        assertEquals("navigateToPaymentStatus", open(null))
    }

    @Test
    fun declinedCardAndFailedThreeDSecureShowAnErrorWithRetry() {
        // use closes HotelApi when the block ends, including when an assertion throws.
        HotelApi().use { api ->
            val order = BookedOrder()
            val payments = payments.PaymentFacade(order.source.createService(PaymentApi::class), PresentationModule().provideDeviceMetadata(api.app))
            // The local client service is given a pair mapping fetchClientMaybe to
            // Maybe.just(order.client), so LoadOrderUseCase gets the booked order's client without
            // a database.
            val clients = ClientFacade(ClientNetworkService(order.source.createService(ClientApi::class), GsonJsonConverter()),
                partOf<IClientLocalService>("fetchClientMaybe" to Maybe.just(order.client)), partOf())
            val calls = mutableListOf<String>()
            // The amount is that of the first payment method the API lists for the order, and it
            // is fed to the view model as PAYMENT_AMOUNT.
            val amount = order.json("orders/${order.id}/payment_methods").getAsJsonObject("order")
                .getAsJsonArray("payment_methods")[0].asJsonObject["amount"].asInt
            // The SavedStateHandle keys act as the screen's arguments: an order-originated CARD
            // payment for this order with a card already filled in and PROCESSING false. The
            // navigator records its calls into calls.
            val vm = PaymentViewModel(
                SavedStateHandle(mapOf("FROM_ORDER" to true, "AUTH_TOKEN" to order.client.authToken, "ORDER_ID" to order.id,
                    "PAYMENT_AMOUNT" to amount, "PAYMENT_TYPE" to PaymentType.CARD, "AVAILABLE_PAYMENT_TYPES" to listOf(PaymentType.CARD),
                    "ORDER_PIN" to order.pin, "CARD" to CardDto("4111111111111112", "123", "1230"), "PROCESSING" to false)),
                PresentationModule().provideResourceProvider(api.app), IntEventFlow(), navigator(calls),
                partOf<EventLogger>("logEvents" to Unit, "invoke" to Unit), LoadOrderUseCase(clients),
                PaymentCreateUseCase(payments), PaymentPay3dsUseCase(payments), PaymentPrepareNativeUseCase(payments),
                RateAppDateSaver(RateAppPrefs(api.app)), partOf<TriggerDispatcher>("dispatchTriggers" to Unit))
            // onClickPay is reachable only through a Ready state, so the test waits for it before
            // casting.
            assertTrue(api.idleUntil { vm.state is ConfirmationState.Ready })

            // A number that fails the card check is declined by the bank
            (vm.state as ConfirmationState.Ready).onClickPay()
            assertTrue(api.idleUntil { vm.state is ConfirmationState.Error })
            val declined = vm.state as ConfirmationState.Error
            // The throwable's toString is the message, so an unexpected exception type shows what
            // was actually thrown.
            assertTrue(declined.throwable.toString(), declined.throwable is PaymentPayException)
            // Retry goes back to the card form; another method goes to the order's methods
            declined.onClickRetry!!.invoke()
            assertTrue(api.idleUntil { vm.state is ConfirmationState.Ready })
            // declined still refers to the earlier Error state, whose handler works after the
            // state has moved back to Ready. The equality check also proves that neither paying
            // nor retrying called the navigator.
            declined.onClickAnotherType()
            assertEquals(listOf("swapToPaymentMethods"), calls)

            // A correct card asks for 3-D Secure; a wrong answer from the bank page fails the payment
            (vm.state as ConfirmationState.Ready).cardViewModel.number = "4111111111111111"
            (vm.state as ConfirmationState.Ready).onClickPay()
            // Paying with this number makes the view model ask the navigator for the 3-D Secure
            // page instead of failing at once.
            assertTrue(api.idleUntil { "navigateToPaymentAuth" in calls })
            // The AuthCompleted event carries a value the bank page did not produce, with null as
            // its second argument.
            vm.setEvent(PaymentConfirmationAction.AuthCompleted("forged", null))
            assertTrue(api.idleUntil { vm.state is ConfirmationState.Error })
            // After the decline and the failed 3-D Secure, the order's paid sum is still 0.
            assertEquals(0, order.state()["paid"].asInt)
        }
    }
}
