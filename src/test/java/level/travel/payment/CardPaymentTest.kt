package level.travel.payment

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.ClientApi
import api.PaymentApi
import app.di2.PresentationModule
import app.storage2.RateAppPrefs
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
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
import level.travel.model.dto.payment.PaymentSecureDto
import level.travel.model.enums.PaymentType
import level.travel.presentation.IntEventFlow
import level.travel.presentation.IntStateHolder
import level.travel.presentation.user_story.payment.modules.confirmation.ConfirmationState
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentConfirmationAction
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentViewModel
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import io.reactivex.Maybe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Card payment of an order the buyer has just made: the payment screen's view model loads the
 * order from the API stand-in, prepares the payment, pays with the card, hands the bank's 3-D
 * Secure page to the auth screen and, with the bank's answer, completes the payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardPaymentTest {

    private val api = HotelApi()
    private val order = BookedOrder()

    @After
    fun close() = api.close()

    /** The amount of the order's payment method at [index] (0 the whole sum, 1 the prepayment). */
    private fun amount(index: Int) = order.json("orders/${order.id}/payment_methods").getAsJsonObject("order")
        .getAsJsonArray("payment_methods")[index].asJsonObject["amount"].asInt

    /** The payment screen's view model for the order, paying [amount] by [type] with the buyer's card. */
    private fun payment(type: PaymentType, amount: Int, paid: IntStateHolder, router: PaymentNavigator): PaymentViewModel {
        val source = order.source
        val payments = payments.PaymentFacade(source.createService(PaymentApi::class), PresentationModule().provideDeviceMetadata(api.app))
        val clients = ClientFacade(ClientNetworkService(source.createService(ClientApi::class), GsonJsonConverter()),
            partOf<IClientLocalService>("fetchClientMaybe" to Maybe.just(order.client)), partOf())
        val handle = SavedStateHandle(mapOf("FROM_ORDER" to false, "AUTH_TOKEN" to order.client.authToken, "ORDER_ID" to order.id,
            "PAYMENT_AMOUNT" to amount, "PAYMENT_TYPE" to type, "AVAILABLE_PAYMENT_TYPES" to listOf(type),
            "ORDER_PIN" to order.pin, "CARD" to CardDto("4111111111111111", "123", "1230"), "PROCESSING" to false))
        return PaymentViewModel(handle, PresentationModule().provideResourceProvider(api.app), paid, router,
            partOf<EventLogger>("logEvents" to Unit, "invoke" to Unit), LoadOrderUseCase(clients),
            PaymentCreateUseCase(payments), PaymentPay3dsUseCase(payments), PaymentPrepareNativeUseCase(payments),
            RateAppDateSaver(RateAppPrefs(api.app)), partOf<TriggerDispatcher>("dispatchTriggers" to Unit))
    }

    /** What the backend stand-in prints while [block] runs (the bank's SMS codes go to its log). */
    private fun printed(block: () -> Unit): String {
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            block()
        } finally {
            System.setOut(out)
        }
        return log.toString()
    }

    /** The bank's answer once the buyer types the SMS code of [paymentId] into its page. */
    private fun paRes(paymentId: Int, log: String): String {
        val code = Regex("3-D Secure code for payment $paymentId: (\\d+)").find(log)!!.groupValues[1]
        return Regex("PaRes=([^&]+)").find(order.call("POST", "3ds/$paymentId", "code=$code").second)!!.groupValues[1]
    }

    @Test
    fun cardPaymentWithThreeDSecure() {
        val orderId = order.id
        var secure: Pair<Int, PaymentSecureDto>? = null
        var finished = false
        val router = partOf<PaymentNavigator>(
            "navigateToPaymentAuth" to Unit, "navigateToPaymentResult" to Unit)
            .let { recorded ->
                object : PaymentNavigator by recorded {
                    override fun navigateToPaymentAuth(orderId: Int, result: PaymentSecureDto) { secure = orderId to result }
                    override fun navigateToPaymentResult(isSuccessful: Boolean, authToken: String?, orderId: Int, orderPin: String?) { finished = true }
                }
            }
        // The orders feed listens here for paid orders to refresh itself
        var paidOrder: Int? = null
        val paid = object : IntStateHolder by IntEventFlow() {
            override fun setValue(value: Int) { paidOrder = value }
        }
        val amount = amount(0)
        val vm = payment(PaymentType.CARD, amount, paid, router)

        // The order is unpaid, so the card form is shown, filled from the card the buyer entered
        assertTrue(api.idleUntil { vm.state is ConfirmationState.Ready })
        val ready = vm.state as ConfirmationState.Ready
        assertEquals(amount, ready.paymentStep)
        assertEquals("4111111111111111", ready.cardViewModel.number)

        // Paying this sum asks for 3-D Secure: the bank's page goes to the auth screen
        val log = printed {
            ready.onClickPay()
            assertTrue(api.idleUntil { secure != null })
        }
        val (paymentId, page) = secure!!
        assertNotNull(page.url)
        // The buyer types the code from the bank's SMS into the page; the bank answers with PaRes
        val paRes = paRes(paymentId, log)

        vm.setEvent(PaymentConfirmationAction.AuthCompleted(paRes, null))
        assertTrue(api.idleUntil { vm.state is ConfirmationState.Success })
        assertEquals(orderId, paidOrder)
        assertEquals("paid", order.state()["state"].asString)

        (vm.state as ConfirmationState.Success).onClickSuccess()
        assertTrue(finished)
    }

    @Test
    fun aPaidPrepaymentStaysShownAsSuccessAfterTheOrderReloads() {
        var secure: Pair<Int, PaymentSecureDto>? = null
        val router = object : PaymentNavigator by partOf<PaymentNavigator>() {
            override fun navigateToPaymentAuth(orderId: Int, result: PaymentSecureDto) { secure = orderId to result }
        }
        val vm = payment(PaymentType.PREPAYMENT, amount(1), IntEventFlow(), router)
        assertTrue(api.idleUntil { vm.state is ConfirmationState.Ready })

        // The prepayment asks for 3-D Secure; the bank's answer completes it
        val log = printed {
            (vm.state as ConfirmationState.Ready).onClickPay()
            assertTrue(api.idleUntil { secure != null })
        }
        vm.setEvent(PaymentConfirmationAction.AuthCompleted(paRes(secure!!.first, log), null))
        assertTrue(api.idleUntil { vm.state is ConfirmationState.Success })
        // Part-paid, the order stays approved on the server until the rest is paid
        assertEquals("approved", order.state()["state"].asString)

        // The screen reloads the order six seconds later: the success screen stays
        val success = vm.state
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(api.idleUntil { vm.state !== success })
        assertTrue("after the reload: ${vm.state}", vm.state is ConfirmationState.Success)
    }
}
