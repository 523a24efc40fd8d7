/*
 * Checks the payment step and order creation in one test. The payment view model's effects are
 * collected into a list on the main dispatcher. Pay is pressed twice, first with expiration "1330"
 * and then with "1230", and exactly one PayCard effect must result. Next, a booking for hotel
 * 101's package is built, with the package fetched through BookedOrder's source. It is sent
 * through OrderFacade, and the client's orders endpoint must return the new id.
 */
package level.travel.checkout

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.OrderApi
import api.PackageApi
import api.SearchApi
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.business_logic.facade.hotel.HotelPackageFacade
import level.travel.business_logic.facade.order.OrderFacade
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkService
import level.travel.business_logic.service.order.BookingToOrderRequestMapper
import level.travel.business_logic.service.order.DefaultOrderService
import level.travel.model.dto.ClientDto
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.booking.TouristDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.enums.PaymentType
import level.travel.payment.BookedOrder
import level.travel.presentation.SessionController
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment.CheckoutPaymentState
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment.CheckoutPaymentViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment.PaymentEffect
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The last checkout step and the order it makes: the card step pays only with a valid card, and
 * the booking the steps filled in becomes an order on the API stand-in, which the buyer's orders
 * list then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutOrderTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own HotelApi; close
     * releases it afterwards.
     */
    private val api = HotelApi()
    /**
     * Provides the source, the client's auth token and the JSON reads used in the order half.
     */
    private val order = BookedOrder()

    @After
    fun close() = api.close()

    @Test
    fun cardStepPaysWithAValidCardAndTheOrderIsCreated() {
        // The payment step: only a valid card reaches the checkout's processToPay
        val payment = CheckoutPaymentViewModel(SavedStateHandle())
        val effects = mutableListOf<PaymentEffect>()
        // The collector runs on Dispatchers.Main, the main looper under Robolectric, so effects
        // are only recorded once that looper runs; the waits below depend on this.
        payment.effectFlow.onEach { effects += it }.launchIn(CoroutineScope(Dispatchers.Main))
        payment.setTotal(70000)
        payment.initialize()
        // The cast throws ClassCastException if initialize has not left the state Loaded.
        val step = payment.uiState.value as CheckoutPaymentState.Loaded
        assertEquals(70000, step.total.value)
        step.cardViewModel.number = "4111 1111 1111 1111"
        step.cardViewModel.expiration = "1330"
        step.cardViewModel.cvv = "123"
        // This first press with expiration "1330" must emit nothing. The single effect checked
        // below carries "1230".
        step.onClickPay()
        step.cardViewModel.expiration = "1230"
        step.onClickPay()
        api.idleUntil { effects.isNotEmpty() }
        // Drains any tasks still queued on the main looper, so a late second effect would be seen
        // by single.
        shadowOf(Looper.getMainLooper()).idle()
        // single throws if the list holds zero effects or more than one.
        val card = (effects.single() as PaymentEffect.PayCard).card
        assertEquals("1230", card.expDate)

        // The booking the tourist and services steps filled in, made into an order the way
        // CheckoutRepository.createOrder does
        val source = order.source
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        val pkg = HotelPackageFacade(HotelPackageNetworkService(source.createService(SearchApi::class),
            source.createService(PackageApi::class), partOf())).packageDetails("101.1011.AI.1.$date.7.213.1.", "").blockingGet()
        // Uses BookedOrder's client token, so the order belongs to the client whose orders list is
        // read at the end.
        val buyer = ClientDto(id = 1, name = "Ivan", surname = "Petrov", email = "pay@mail.example", phone = "+79001112233",
            authToken = order.client.authToken)
        val tourist = TouristDto(DocumentType.PASSPORT_INTERNATIONAL, "IVAN", "PETROV", null, Gender.MALE, "01.01.1990",
            "751234567", null, null, null, 225, false)
        val booking = BookingDto(packageId = pkg.packageId, extras = emptySet(), tourists = listOf(tourist), client = buyer,
            paymentType = PaymentType.CARD, buyerCompleted = true, touristsCompleted = true, agreementChecked = true)
        // The session hands out that same token; !! throws if the client has none.
        val session = partOf<SessionController>("getToken" to order.client.authToken!!)
        val created = OrderFacade(DefaultOrderService(source.createService(OrderApi::class), session), BookingToOrderRequestMapper())
            .createOrder(booking).blockingGet()
        // checkNotNull throws IllegalStateException if the created order came back without an id.
        val id = checkNotNull(created.id)
        assertTrue(created.paymentMethods.isNotEmpty())
        // The buyer's orders list now holds it
        assertEquals(id, order.json("client/orders/$id?auth_token=${order.client.authToken}").getAsJsonObject("order")["id"].asInt)
    }
}
