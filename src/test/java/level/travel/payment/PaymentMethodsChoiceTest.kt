/*
 * Builds PaymentMethodsPresenter by hand, with real order, credit and Google Pay services over the
 * booked order's HTTP source. Its PaymentNavigator overrides three calls to append short strings
 * to opened. The screen view model's adapter holds the methods cell at position 0 and the proceed
 * button at 1. Each is bound by inflating its view against a detached FrameLayout. Every test
 * loads the initial state, waits for both items, then presses radios or the button and compares
 * opened with the expected entries. JUnit makes a new instance per test, so each test has its own
 * HotelApi, BookedOrder and opened list.
 */
package level.travel.payment

import android.view.LayoutInflater
import android.widget.FrameLayout
import api.DalravelApi
import api.OrderApi
import api.PaymentApi
import app.ui.list.AbstractItem
import app.ui.list.ViewHolderBase
import buttonitems.ButtonItem
import dalravel.DalravelCreditServiceAdapter
import googlepay.GooglePayFacade
import io.reactivex.Maybe
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.facade.order.OrderFacade
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.service.dalravel.DalravelNetworkService
import level.travel.business_logic.service.order.BookingToOrderRequestMapper
import level.travel.business_logic.service.order.DefaultOrderService
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.SessionController
import level.travel.presentation.user_story.payment.modules.payment_methods.interactor.PaymentMethodsInteractor
import level.travel.presentation.user_story.payment.modules.payment_methods.presenter.PaymentMethodsPresenter
import level.travel.presentation.user_story.payment.modules.payment_methods.presenter.PaymentMethodsState
import level.travel.presentation.user_story.payment.modules.payment_methods.view.PaymentMethodsViewInput
import level.travel.presentation.user_story.payment.modules.payment_methods.view_model.PaymentMethodsScreenViewModel
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.BookingPaymentItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState
import level.travel.presentation.user_story.tour_feed.modules.dalravel.Initial
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import app.di2.PresentationModule
import android.view.View
import app.binding.CheckoutBinding2
import level.travel.R
import level.travel.model.dto.payment.CardDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Choosing how to pay for a booked order: the payment methods screen loads the order's methods from
 * the API stand-in, the buyer proceeds with the card preselected and the card payment opens for the
 * order's sum; choosing to pay in parts (its row's radio) opens a credit and its form instead, and
 * an order under the lender's minimum is not offered the credit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodsChoiceTest {

    /**
     * Created with each test instance, and closed by close after every test.
     */
    private val api = HotelApi()
    /**
     * Constructed with the instance, so an order is booked before each test body starts.
     */
    private val order = BookedOrder()

    @After
    fun close() = api.close()

    /**
     * Entries are "pay <id> <type> <amount>", "credit <state is Initial> <PERSONAL_DATA required>"
     * or "url <url>", in call order.
     */
    private val opened = mutableListOf<String>()

    /**
     * Only these three navigator methods are overridden; every other call goes to the partOf
     * delegate and is not recorded.
     */
    private val router = object : PaymentNavigator by partOf<PaymentNavigator>() {
        override fun navigateToPayment(fromOrder: Boolean, authToken: String?, orderId: Int, paymentAmount: Int, paymentType: PaymentType,
            availablePaymentTypes: List<PaymentType>, orderPin: String?, card: CardDto?, isNewCard: Boolean) {
            opened += "pay $orderId $paymentType $paymentAmount"
        }
        override fun navigateToDalravelCreditInput(id: Long, state: DalravelState, requiredFields: Set<DalravelRequiredFields>) {
            // For example, "credit true false" would mean the initial credit state without the
            // personal-data requirement.
            opened += "credit ${state == Initial} ${DalravelRequiredFields.PERSONAL_DATA in requiredFields}"
        }
        override fun openUrl(title: String?, url: String) {
            opened += "url $url"
        }
    }

    /** The methods cell of [screen] as the list shows it. */
    private fun cell(screen: PaymentMethodsScreenViewModel): CheckoutBinding2 {
        // Position 0 is cast to BookingPaymentItem, and the cast throws if the adapter's first
        // item is anything else.
        val item = screen.adapter.getItem(0) as BookingPaymentItem
        // Inflating against a FrameLayout with attachToRoot false resolves layout params while
        // leaving the view detached.
        val holder = item.createViewHolder(LayoutInflater.from(api.app).inflate(item.getViewType(), FrameLayout(api.app), false))
        // An empty payload list asks for a full bind rather than a partial update.
        item.bind(holder, 0, emptyList())
        // executePendingBindings applies the data binding at once, so visibility and text are
        // current when the test reads them.
        return (holder.binding as CheckoutBinding2).apply { executePendingBindings() }
    }

    /**
     * Each call builds a new presenter writing into the given screen. The session's getToken
     * answers with the booked client's token, and the local client facade answers with that
     * client.
     */
    private fun presenter(screen: PaymentMethodsScreenViewModel): PaymentMethodsPresenter {
        val source = order.source
        val orders = OrderFacade(DefaultOrderService(source.createService(OrderApi::class),
            partOf<SessionController>("getToken" to order.client.authToken!!)), BookingToOrderRequestMapper())
        val credits = DalravelCreditServiceAdapter(DalravelNetworkService(source.createService(DalravelApi::class)))
        val clients = partOf<ClientFacade2>("loadLocalClient" to Maybe.just(order.client))
        // The CacheService is given getBoolean mapped to false, and the Wallet client is the bare
        // partOf().
        val googlePay = GooglePayFacade(partOf(), source.createService(PaymentApi::class),
            partOf<CacheService>("getBoolean" to false), GsonJsonConverter())
        // The view input only needs setViewModel, answered with Unit; the state begins as a new
        // PaymentMethodsState.
        return PaymentMethodsPresenter(partOf<PaymentMethodsViewInput>("setViewModel" to Unit),
            PaymentMethodsInteractor(orders, credits, clients, googlePay), screen, router, PaymentMethodsState())
    }

    @Test
    fun cardIsPreselectedAndPaysTheOrder() {
        val screen = PaymentMethodsScreenViewModel(PresentationModule().provideResourceProvider(api.app))
        // Arguments: false first, then the client's token, the order id and the order's pin.
        presenter(screen).loadInitialState(false, order.client.authToken, order.id, order.pin)
        // Two items mean the methods cell and the proceed button are in place.
        assertTrue(api.idleUntil { screen.adapter.itemCount == 2 })
        assertTrue(screen.adapter.getItem(0) is BookingPaymentItem)
        assertTrue(PaymentType.CARD in screen.paymentTypes)

        // The proceed button under the methods
        val button = screen.adapter.getItem(1) as AbstractItem<ViewHolderBase>
        // The button is inflated and bound before the click, because binding is what wires its
        // click to the presenter.
        val view = LayoutInflater.from(api.app).inflate(button.getViewType(), FrameLayout(api.app), false)
        val holder = button.createViewHolder(view)
        button.bind(holder, 1, emptyList())
        (holder as buttonitems.ButtonViewHolder).button.performClick()

        // The expected amount is that of the first method in the API response, the one the card
        // pays.
        val amount = order.json("orders/${order.id}/payment_methods").getAsJsonObject("order")
            .getAsJsonArray("payment_methods")[0].asJsonObject["amount"].asInt
        // Read right after the click without waiting: exactly one entry, paying CARD for this
        // order.
        assertEquals(listOf("pay ${order.id} CARD $amount"), opened)
    }

    @Test
    fun payingInPartsOpensTheCreditForm() {
        val screen = PaymentMethodsScreenViewModel(PresentationModule().provideResourceProvider(api.app))
        presenter(screen).loadInitialState(false, order.client.authToken, order.id, order.pin)
        assertTrue(api.idleUntil { screen.adapter.itemCount == 2 })

        // The credit's radio checks it (not the lender's page), and the proceed button opens the credit
        cell(screen).dalravelCheckout.dalravelRadioButton.performClick()
        // The first element of the pair is the selected type, so the radio changes the selection
        // without calling the navigator.
        assertEquals(PaymentType.DALRAVEL_30, (screen.adapter.getItem(0) as BookingPaymentItem).getSelectedPaymentWithIndex().first)
        val button = screen.adapter.getItem(1) as AbstractItem<ViewHolderBase>
        val holder = button.createViewHolder(LayoutInflater.from(api.app).inflate(button.getViewType(), FrameLayout(api.app), false))
        button.bind(holder, 1, emptyList())
        (holder as buttonitems.ButtonViewHolder).button.performClick()
        // Unlike the card case, the credit entry is waited for, because it arrives after the click
        // returns.
        assertTrue(api.idleUntil { opened.isNotEmpty() })
        // The credit input opens in the Initial state and requires PERSONAL_DATA.
        assertEquals(listOf("credit true true"), opened)

        // A method this screen cannot pay with opens nothing
        opened.clear()
        // Calls the selection callback directly with index 0 and CASH, bypassing the cell's
        // radios.
        screen.onPaymentSelected!!.invoke(0, PaymentType.CASH)
        // Selecting CASH records nothing: none of the three overridden navigator calls runs.
        assertEquals(emptyList<String>(), opened)
    }

    @Test
    fun methodsShowInTheirCellAndTheCheckedOnePays() {
        val screen = PaymentMethodsScreenViewModel(PresentationModule().provideResourceProvider(api.app))
        presenter(screen).loadInitialState(false, order.client.authToken, order.id, order.pin)
        assertTrue(api.idleUntil { screen.adapter.itemCount == 2 })

        // The methods cell as the list shows it: a row for each method the order offers
        val item = screen.adapter.getItem(0) as BookingPaymentItem
        // Same inflate-bind-execute steps as cell(), kept inline here.
        val view = LayoutInflater.from(api.app).inflate(item.getViewType(), FrameLayout(api.app), false)
        val holder = item.createViewHolder(view)
        item.bind(holder, 0, emptyList())
        val cell = holder.binding as CheckoutBinding2
        cell.executePendingBindings()
        // The card row shows the card title and starts checked.
        assertEquals(View.VISIBLE, cell.checkoutItem.root.visibility)
        assertEquals(api.app.getString(R.string.payment_method_card_title), cell.checkoutItem.titleText.text.toString())
        assertTrue(cell.checkoutItem.radioButton.isChecked)
        // The prepayment row shows both its remaining-sum text and its prepayment label.
        assertEquals(View.VISIBLE, cell.prepayment.root.visibility)
        assertTrue(cell.prepayment.prepaymentAmount.text.startsWith("Остаток до"))
        assertTrue(cell.prepayment.prepaymentInfoText.text.startsWith("Предоплата "))
        // Methods the order does not offer stay hidden; the credit, offered for the order's sum, shows
        assertEquals(View.GONE, cell.checkoutPayment.root.visibility)
        assertEquals(View.VISIBLE, cell.dalravelCheckout.root.visibility)
        assertEquals(api.app.getString(R.string.payment_dalravel_30_amount), cell.dalravelCheckout.dalravelAmountText.text.toString())
        assertEquals(View.GONE, cell.checkoutForm.root.visibility)

        // Checking the prepayment unchecks the card, and the proceed button pays the prepayment
        cell.prepayment.prepaymentRadio.performClick()
        // The two radios act as one group: checking the prepayment clears the card.
        assertTrue(cell.prepayment.prepaymentRadio.isChecked)
        assertTrue(!cell.checkoutItem.radioButton.isChecked)
        val button = screen.adapter.getItem(1) as AbstractItem<ViewHolderBase>
        val buttonHolder = button.createViewHolder(LayoutInflater.from(api.app).inflate(button.getViewType(), FrameLayout(api.app), false))
        button.bind(buttonHolder, 1, emptyList())
        (buttonHolder as buttonitems.ButtonViewHolder).button.performClick()
        // Index 1 of the API's payment_methods is the sum the prepayment must be paid with.
        val pre = order.json("orders/${order.id}/payment_methods").getAsJsonObject("order")
            .getAsJsonArray("payment_methods")[1].asJsonObject["amount"].asInt
        // The button pays whichever method is checked, here PREPAYMENT with the second method's
        // amount.
        assertEquals(listOf("pay ${order.id} PREPAYMENT $pre"), opened)
    }

    @Test
    fun theCreditStaysHiddenUnderTheLendersMinimum() {
        // A night at the hotel without flights: its total is under the lender's minimum (the
        // stand-in's rule), so the order's credit is not enabled and its row stays hidden
        val date = java.time.LocalDate.now().plusDays(40).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
        val pkg = order.json("packages/package_details?tour_id=101.1011.AI.1.$date.1.0.1.").getAsJsonObject("package")
        // This order is created without a payment_option, and its id is read from the parsed
        // response body.
        val cheap = com.google.gson.JsonParser.parseString(order.call("POST", "orders/create?auth_token=${order.client.authToken}", """{"package_id":${pkg["id"]},
            "client":{"email":"pay@mail.example","phone":"+79001112233"},
            "tourists":[{"name":"Ivan","surname":"Petrov","gender":"male","birthday":"1990-01-01","passport_number":"751234567"}]}""").second)
            .asJsonObject.getAsJsonObject("order")["id"].asInt
        val methods = order.json("orders/$cheap/payment_methods").getAsJsonObject("order").getAsJsonArray("payment_methods").map { it.asJsonObject }
        // The card amount must be below 20000, the bound this test relies on.
        assertTrue(methods.first { it["type"].asString == "card" }["amount"].asInt < 20000)
        val screen = PaymentMethodsScreenViewModel(PresentationModule().provideResourceProvider(api.app))
        // The cheap order is loaded with a null pin.
        presenter(screen).loadInitialState(false, order.client.authToken, cheap, null)
        assertTrue(api.idleUntil { screen.adapter.itemCount == 2 })
        // The loaded types leave out DALRAVEL_30, the same type the credit radio selects in
        // payingInPartsOpensTheCreditForm.
        assertTrue(PaymentType.DALRAVEL_30 !in screen.paymentTypes)
        val cell = cell(screen)
        // The card row still shows, so only the credit row is hidden.
        assertEquals(View.VISIBLE, cell.checkoutItem.root.visibility)
        assertEquals(View.GONE, cell.dalravelCheckout.root.visibility)
    }
}
