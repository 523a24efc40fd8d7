/*
 * Drives the checkout's services view model over the services that BookedOrder's source creates,
 * using real facades and mappers. Field initializers run in declaration order: the package is
 * fetched, a one-tourist booking is built from it, and the step is created, observed and
 * initialized with that booking before any test body runs. Each test then pre-builds orders with
 * or without a coupon, hands them to setOrder and inspects the adapter's items. Some items are
 * bound into real views so that their controls can be clicked and the step's emitted events read.
 */
package level.travel.checkout

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateHandle
import api.OrderApi
import api.PackageApi
import api.SearchApi
import googlepay.GooglePayFacade
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import level.travel.EnabledFlag
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.hotel.HotelPackageFacade
import level.travel.business_logic.facade.order.OrderFacade
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkService
import level.travel.business_logic.service.order.BookingToOrderRequestMapper
import level.travel.business_logic.service.order.DefaultOrderService
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.ClientDto
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.booking.CouponDiscount
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.enums.PaymentType
import level.travel.payment.BookedOrder
import level.travel.presentation.AppResourceProvider
import level.travel.presentation.SessionController
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.BookingClientBonusesApplyItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.BookingPaymentItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutPromoBonusItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.CheckoutServicesState
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.CheckoutServicesViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.GooglePayChecker
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import app.ui.list.AbstractBindableItem
import level.travel.model.enums.Clear
import level.travel.model.enums.Promo
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.BonusSelected
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The checkout's services step (step 2) over the API stand-in: the order the booking pre-builds
 * shows the bonuses form and the payment types; a valid coupon turns the form into the applied
 * coupon's row, a wrong one brings the form back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServicesStepTest {

    /**
     * api is closed after every test, and JUnit builds a new instance per test, so every
     * initializer below runs again for each test.
     */
    private val api = HotelApi()
    private val order = BookedOrder()

    @After
    fun close() = api.close()

    private val source = order.source
    /**
     * Forty days ahead keeps the package date in the future on any run day, and BASIC_ISO_DATE
     * writes it without separators inside the package id.
     */
    private val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
    /**
     * blockingGet makes the fetch synchronous, so a failed request throws while the test instance
     * is built, before the test body runs.
     */
    private val pkg = HotelPackageFacade(HotelPackageNetworkService(source.createService(SearchApi::class),
        source.createService(PackageApi::class), partOf())).packageDetails("101.1011.AI.1.$date.7.213.1.", "").blockingGet()
    /**
     * The buyer carries the auth token of BookedOrder's client, the same token the order service's
     * session is given below.
     */
    private val buyer = ClientDto(id = 1, name = "Ivan", surname = "Petrov", email = "pay@mail.example", phone = "+79001112233",
        authToken = order.client.authToken)
    private val tourist = TouristDto(DocumentType.PASSPORT_INTERNATIONAL, "IVAN", "PETROV", null, Gender.MALE, "01.01.1990",
        "751234567", null, null, null, 225, false)
    /**
     * Both completion flags are true, marking the buyer and tourist parts as done before the
     * services step sees the booking.
     */
    private val booking = BookingDto(packageId = pkg.packageId, extras = emptySet(), tourists = listOf(tourist), client = buyer,
        paymentType = PaymentType.CARD, buyerCompleted = true, touristsCompleted = true)
    /**
     * The session part is given the client's token paired with getToken, and !! throws at
     * construction if that token is null.
     */
    private val orders = OrderFacade(DefaultOrderService(source.createService(OrderApi::class),
        partOf<SessionController>("getToken" to order.client.authToken!!)), BookingToOrderRequestMapper())

    /**
     * Each call copies the booking with only couponCode changed, so the pre-built orders differ by
     * coupon alone; null requests an order without one.
     */
    private fun prebuild(coupon: String?): OrderDto = orders.preBuildOrder(booking.copy(couponCode = coupon)).blockingGet()

    // The step as the checkout shows it once the tourists are done, and what it reports to the checkout
    private val events = mutableListOf<CheckoutServicesState>()
    /**
     * The Google Pay check runs over a facade whose cache is given false for getBoolean. Only the
     * resource provider and the saved state are built directly.
     */
    private val step = CheckoutServicesViewModel(
        GooglePayChecker(GooglePayFacade(partOf(), partOf(), partOf<CacheService>("getBoolean" to false), GsonJsonConverter())),
        partOf<EventLogger>("logEvents" to Unit), AppResourceProvider(api.app), partOf(), partOf(), EnabledFlag(false), SavedStateHandle()
    ).apply {
        // Observing before initialize also records any event sent during initialization, and
        // observeForever needs no lifecycle owner.
        getEvents().observeForever { events += it }
        initialize(booking, null, null)
    }

    /**
     * Reads the adapter's items at the moment of the call, so it must be called again after each
     * setOrder to see the new list.
     */
    private fun items() = (0 until step.adapter.itemCount).map { step.adapter.getItem(it) }

    @Test
    fun servicesStepShowsBonusesAndPaymentAndTakesAValidCouponOnly() {
        // No discount yet: the bonuses form and the payment types are shown, the step can proceed
        val plain = prebuild(null)
        step.setOrder(plain)
        assertTrue(items().any { it is BookingClientBonusesApplyItem })
        assertTrue(items().any { it is BookingPaymentItem })
        assertEquals(BookingFillState.FILLED, step.getFillState())
        // The step's position is expected to equal the adapter index of the first payment row.
        assertEquals(items().indexOfFirst { it is BookingPaymentItem }, step.position)

        // A valid coupon: 3 000 off, and the applied coupon's row replaces the form
        val withCoupon = prebuild("WELCOME3000")
        // The cast to CouponDiscount throws and fails the test if the server answers with another
        // discount type.
        assertEquals("WELCOME3000", (withCoupon.bonuses.discount as CouponDiscount).couponCode)
        // Pre-building with this coupon is expected to give a discount of exactly 3000.
        assertEquals(3000, withCoupon.bonuses.discount.discountPrice)
        step.setOrder(withCoupon)
        // Both checks are needed: the applied coupon's row must appear and the bonuses form must
        // be gone.
        assertTrue(items().any { it is CheckoutPromoBonusItem })
        assertTrue(items().none { it is BookingClientBonusesApplyItem })

        // A wrong coupon: the server's error brings the form back
        val wrong = prebuild("NOPE")
        // The server's error text is compared word for word, so any change in its wording fails
        // this check.
        assertEquals("Купон не найден", wrong.bonuses.couponError)
        step.setOrder(wrong)
        assertTrue(items().any { it is BookingClientBonusesApplyItem })
        assertTrue(items().none { it is CheckoutPromoBonusItem })
    }

    /** An item's row as the step's list shows it: its layout inflated, bound through the data-binding mapper. */
    private fun <T : ViewDataBinding> shown(item: AbstractBindableItem<T>): T {
        // Inflating against a FrameLayout parent without attaching resolves layout params as a
        // list row would, and getViewType supplies the layout id.
        val holder = item.createViewHolder(LayoutInflater.from(api.app).inflate(item.getViewType(), FrameLayout(api.app), false))
        // Position 0 and an empty payload list ask for a full bind.
        item.bind(holder, 0, emptyList())
        // Pending bindings run at once, so the returned views already show the item's data.
        return holder.binding.apply { executePendingBindings() }
    }

    @Test
    fun bonusesFormSendsTheTypedCouponAndTheAppliedCouponCanBeCancelled() {
        step.setOrder(prebuild(null))
        // single() fails if the bonuses form is missing or appears twice.
        val form = shown(items().filterIsInstance<BookingClientBonusesApplyItem>().single())
        // The coupon option: typing the code and applying it hands the code to the checkout
        form.mSecondRadio.performClick()
        form.mSecondInputField.setText("WELCOME3000")
        // The apply button is expected to be enabled once a code is typed into the coupon field.
        assertTrue(form.mCancelButton.isEnabled)
        form.mCancelButton.performClick()
        // events.last() reads only the newest event, so events sent by initialize or setOrder do
        // not affect the check.
        assertEquals("WELCOME3000", ((events.last() as BonusSelected).bonusType as Promo).couponCode)

        // The applied coupon's row: its cancel asks the checkout to clear the discount
        step.setOrder(prebuild("WELCOME3000"))
        val applied = shown(items().filterIsInstance<CheckoutPromoBonusItem>().single())
        // The title text is the cancel control of the applied coupon's row, and the emitted bonus
        // type must be the Clear object itself.
        applied.titleText.performClick()
        assertEquals(Clear, (events.last() as BonusSelected).bonusType)
    }
}

