/*
 * Drives a card payment confirmation screen. It restores its inputs from a SavedStateHandle, loads
 * the order, prepares a native payment, submits the card and applies the result, moving the screen
 * through Loading, Ready, Error and Success states. Control runs from init through invalidateOrder
 * to either Success or prepare and Ready, then from the pay click through processPay to
 * applyPaymentData, which either opens the authentication route or reports success. After
 * authentication, the AuthCompleted event re-enters through processPostAuthPayNative3ds. Values
 * produced along the way live in the handle through three delegate helpers, so they survive
 * recreation.
 */
package level.travel.presentation.user_story.payment.modules.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.business_logic.use_case.payment.CardPaymentProcessor
import level.travel.business_logic.use_case.payment.ClientOrderFetcher
import level.travel.business_logic.use_case.payment.PaymentDataFetcher
import level.travel.business_logic.use_case.payment.PaymentPreparer
import level.travel.business_logic.use_case.payment.VoidAction
import level.travel.model.dto.payment.CardDto
import level.travel.model.dto.payment.PaymentDataDto
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.PaymentPayException
import level.travel.presentation.IntStateHolder
import level.travel.presentation.ResourceProvider
import level.travel.presentation.TriggerType
import level.travel.presentation.components.features.payment.credit_card.model.CardIssuer
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator
import payment.card.CardPaymentViewModel

/**
 * Every dependency is injected, and init starts loading the order at once, so the handle must
 * already hold every required key when the view model is built.
 */
class PaymentViewModel(
    savedStateHandle: SavedStateHandle,
    private val resources: ResourceProvider,
    private val payments: IntStateHolder,
    private val router: PaymentNavigator,
    private val logEvent: EventLogger,
    private val loadOrder: ClientOrderFetcher,
    private val payCreate: CardPaymentProcessor,
    private val pay3ds: PaymentDataFetcher,
    private val paymentPrepareNative: PaymentPreparer,
    private val paymentSuccessful: VoidAction,
    private val trigger: TriggerDispatcher,
) : BaseViewModel<PaymentConfirmationAction, ConfirmationState, NavigationState>() {

    /**
     * The value stored in the handle is overwritten by initialize with the mapped type, so later
     * readers only see CARD in place of CARD_AND_CERTIFICATE.
     */
    private var paymentType: PaymentType by savedStateHandle.required("PAYMENT_TYPE")
    private val orderId: Int by savedStateHandle.required("ORDER_ID")
    private val amount: Int by savedStateHandle.required("PAYMENT_AMOUNT")
    private val orderPin: String? by savedStateHandle.optional("ORDER_PIN")
    /**
     * When true, the card fields are disabled in the Ready state, and a valid prefilled card is
     * paid automatically once preparation finishes.
     */
    private val processing: Boolean by savedStateHandle.required("PROCESSING")
    private val fromOrder: Boolean by savedStateHandle.required("FROM_ORDER")
    private val authToken: String? by savedStateHandle.optional("AUTH_TOKEN")
    private val availablePaymentTypes: List<PaymentType> by savedStateHandle.required("AVAILABLE_PAYMENT_TYPES")

    /**
     * Only read in initialize, to prefill the card form; each missing field becomes an empty
     * string.
     */
    private val card: CardDto? by savedStateHandle.optional("CARD")
    /**
     * The delegates below are called with no key, so each is stored under its property name.
     */
    private var searchType: SearchType? by savedStateHandle.optional()
    private var orderIdp: String? by savedStateHandle.optional()
    /**
     * Set by applyPaymentData and needed by processPostAuthPayNative3ds, which does nothing while
     * it is null.
     */
    private var paymentId: Int? by savedStateHandle.optional()
    private var remaining: Int? by savedStateHandle.optional()
    /**
     * Once set by onPaymentSuccess, an APPROVED order counts as finished in invalidateOrder, not
     * only a PAID one.
     */
    private var isPaymentSuccess: Boolean? by savedStateHandle.optional()

    /**
     * False only on the first creation for this handle, because initialize sets it to true
     * straight after starting the load.
     */
    private var isFromRestoredState: Boolean by savedStateHandle.withDefault(defaultValue = false)

    /**
     * The same form object is handed to every Ready state, so input entered on screen is what
     * processPay sends.
     */
    private val cardForm = CardPaymentViewModel()

    /**
     * The loaded order's full price and the part of it this payment asks for; null until the order
     * has loaded.
     */
    var originDetails: OriginDetails? = null
        private set

    class OriginDetails(val amount: Int, val prepayment: Int)

    /**
     * The card details are rebuilt on each read, so validity always reflects the form's current
     * input.
     */
    private val isCardFormValid: Boolean get() = cardForm.buildCardDetails().isValid()

    override fun createInitialState() = ConfirmationState.Initial

    init {
        initialize()
    }

    /**
     * The payment type is mapped before the issuer is chosen, and the auto-pay flag is computed
     * before the restored marker is set. invalidateOrder only launches a coroutine and returns at
     * once.
     */
    private fun initialize() {
        paymentType = mapPaymentType(paymentType)

        card?.let { c ->
            cardForm.number = c.number.orEmpty()
            cardForm.expiration = c.expDate.orEmpty()
            cardForm.cvv = c.cvv.orEmpty()
        }

        cardForm.issuer =
            when (paymentType) {
                PaymentType.MIR_CASHBACK -> CardIssuer.MIR
                else -> CardIssuer.OTHER
            }


        // For example, on the first creation with PROCESSING true, auto-pay is true. After the
        // view model is recreated from the same handle, the marker is true, so auto-pay is false
        // and the payment is not resent.
        invalidateOrder(orderId, processing && !isFromRestoredState)
        isFromRestoredState = true
    }

    override fun handleEvent(event: PaymentConfirmationAction) {
        when (event) {
            is PaymentConfirmationAction.AuthCompleted -> processPostAuthPayNative3ds(event.authToken.orEmpty(), event.orderPin.orEmpty())
            is PaymentConfirmationAction.Cancelled -> finishPaymentSuccess()
            is PaymentConfirmationAction.NavigateBack -> closePayment()
        }
    }

    private fun closePayment() {
        router.close()
    }

    /**
     * Apart from logging and the rate-app trigger, nothing happens when no auth token was
     * supplied; no navigation takes place.
     */
    private fun finishPayment() {
        TravelLogger.logMessage("Payment finish")

        trigger.dispatchTriggers(TriggerType.RateApp)
        authToken?.let { token -> router.navigateToPaymentResult(fromOrder, token, orderId, orderPin) }
    }

    private fun finishPaymentSuccess() {
        onPaymentSuccess()
    }

    private fun swapPaymentMethods() {
        authToken?.let { token -> router.swapToPaymentMethods(fromOrder, token, orderId, null) }
    }

    private fun mapPaymentType(type: PaymentType) =
        when (type) {
            PaymentType.CARD_AND_CERTIFICATE -> PaymentType.CARD
            else -> type
        }

    /**
     * remaining falls back to 0 when the order has not loaded yet.
     */
    private fun resetPayment() {
        TravelLogger.logMessage("Payment reset")
        authToken?.let { token ->
            router.replaceWithPaymentMethods(fromOrder, token, orderId, remaining ?: 0, paymentType, availablePaymentTypes, orderPin)
        }
    }

    /**
     * It needs the orderIdp set by prepare. Before that it returns without logging the start event
     * or changing state.
     */
    private fun processPay() {
        TravelLogger.logMessage("Payment validate and pay")

        val orderIdp = orderIdp ?: return

        logEvent(AnalyticsEventFactory.trackPaymentStart(orderId, amount, paymentType))

        viewModelScope.launch {
            try {
                // The Ready state is captured once, so the loading flag is toggled on that object
                // even if applyPaymentData has already switched the screen to another state.
                val ready = state as? ConfirmationState.Ready

                ready?.setButtonLoading(true)

                val dto = payCreate.processCardPayment(orderId, orderIdp, amount, paymentType, cardForm.toCardDto())

                // A null response is turned into an exception, so it takes the same error path as
                // a failed request.
                applyPaymentData(dto ?: throw IllegalArgumentException("Payment data required"))

                ready?.setButtonLoading(false)
            } catch (e: Exception) {
                // The retry rebuilds a fresh Ready state rather than paying again directly.
                onPaymentError(e) { onPaymentReadyNative(amount) }
            }
        }
    }

    /**
     * The two strings come from the AuthCompleted event, with empty strings in place of nulls.
     */
    private fun processPostAuthPayNative3ds(pares: String, cres: String) {
        val paymentId = paymentId ?: return
        viewModelScope.launch {
            try {
                val ready = state as? ConfirmationState.Ready

                ready?.setButtonLoading(true)

                pay3ds.fetchPaymentData(paymentId, pares, cres)?.let {
                    ready?.setButtonLoading(false)
                    applyPaymentData(it)
                } ?: run { throw IllegalArgumentException("Payment data required") }
            } catch (e: Exception) {
                onPaymentError(e) { onPaymentReadyNative(amount) }
            }
        }
    }

    /**
     * Any failure, including an order the fetcher cannot find, goes to onLoadOrderError, whose
     * retry repeats this call with the same processing flag.
     */
    private fun invalidateOrder(orderId: Int, processing: Boolean, delayInMills: Long = 0) {
        viewModelScope.launch {
            try {
                if (delayInMills > 0) delay(delayInMills)

                // An absent pin is sent as an empty string.
                val order = loadOrder.fetchClientOrder(orderId, orderPin.orEmpty()) ?: throw Exception("orderId not found")
                searchType = order.pkg.searchType
                remaining = order.remaining
                originDetails = OriginDetails(order.fullPrice, amount)

                // For example, an APPROVED order shows Success only after this view model has
                // recorded a successful payment; otherwise it is prepared again.
                if (order.state == OrderStatus.PAID || (order.state == OrderStatus.APPROVED && isPaymentSuccess == true)) {
                    updateState { ConfirmationState.Success(checkNotNull(searchType), amount, remaining ?: 0, ::finishPayment, ::resetPayment) }
                } else {
                    prepare(orderId, processing)
                }
            } catch (e: Exception) {
                onLoadOrderError(orderId, processing, e)
            }
        }
    }

    /**
     * The default of false is what the retry from onPrepareError relies on, so a retry never
     * auto-pays.
     */
    private fun prepare(orderId: Int, processing: Boolean = false) {
        TravelLogger.logMessage("Payment prepare native")
        viewModelScope.launch {
            try {
                // With processing set, the Ready screen appears before preparation finishes;
                // otherwise a loading dialog is shown until it does.
                if (processing) onPaymentReadyNative(amount)
                else onPrepareLoading(
                    resources.getString(R.string.payment_preparation_dialog_title),
                    resources.getString(R.string.payment_preparation_dialog_message)
                )

                val dto = paymentPrepareNative.prepare(orderId, paymentType)
                orderIdp = dto.data.orderIdp

                // This avoids replacing a Ready state that was already built, which would discard
                // its button-loading flow.
                if (state !is ConfirmationState.Ready) onPaymentReadyNative(amount)

                if (processing && isCardFormValid) processPay()
            } catch (e: Exception) {
                // The message is wrapped here and again in onPrepareError, so the logged text
                // carries both prefixes.
                onPrepareError(Exception("Failed prepare native: ${e.message}"))
            }
        }
    }

    private fun onPrepareLoading(title: String, message: String) {
        TravelLogger.logMessage("Payment prepare loading")
        updateState { ConfirmationState.Loading(title, message) }
    }

    private fun onPrepareError(error: Throwable) {
        TravelLogger.recordException(Exception("Payment failed prepare: ${error.message}"))
        logEvent(AnalyticsEventFactory.trackPaymentFailed(orderId, amount, paymentType, "Failed prepare: ${error.message}"))
        updateState { ConfirmationState.Error(error, ::swapPaymentMethods) { prepare(orderId) } }
    }

    /**
     * The success state is shown at once with 0 remaining. Six seconds later the order is
     * reloaded, which may replace it with server data or send the screen back to preparation.
     */
    private fun onPaymentSuccess() {
        TravelLogger.logMessage("Payment success")

        isPaymentSuccess = true
        // The order id is published to the shared holder so that other screens can see that this
        // order was paid.
        payments.setValue(orderId)

        logEvent(AnalyticsEventFactory.trackPaymentSuccessful(orderId, amount, paymentType, paymentId))

        paymentSuccessful.invoke()

        invalidateOrder(orderId, delayInMills = 6000, processing = false)
        // checkNotNull throws IllegalStateException if the order never loaded its search type.
        updateState { ConfirmationState.Success(checkNotNull(searchType), amount, 0, ::finishPayment, ::resetPayment) }
    }

    private fun onPaymentError(e: Throwable, onClickRetry: () -> Unit) {
        TravelLogger.recordException(Exception("Payment failed pay: ${e.message}"))
        logEvent(AnalyticsEventFactory.trackPaymentFailed(orderId, amount, paymentType, "Failed payment: ${e.message}"))

        // API failures are wrapped together with the payment type; other errors are shown as they
        // are.
        val proofError = if (e is ApiException) PaymentPayException(paymentType, e) else e
        updateState { ConfirmationState.Error(proofError, ::swapPaymentMethods, onClickRetry) }
    }

    private fun onPaymentReadyNative(
        amount: Int,
        isButtonLoading: Boolean = false,
    ) {
        TravelLogger.logMessage("Payment prepare success")

        updateState {
            // isCardEnabled uses the saved processing flag, not the auto-pay flag, so the fields
            // stay disabled even after a restore.
            ConfirmationState.Ready(
                searchType = checkNotNull(searchType),
                paymentType = paymentType,
                paymentStep = amount,
                isButtonLoading = MutableStateFlow(isButtonLoading),
                isCardEnabled = !processing,
                cardViewModel = cardForm,
                availablePaymentTypes = availablePaymentTypes,
                onClickPay = { if (isCardFormValid) processPay() },
                onClickAnotherType = ::swapPaymentMethods
            )
        }
    }

    private fun onLoadOrderError(orderId: Int, processing: Boolean, error: Throwable) {
        TravelLogger.recordException(Exception("Payments: Failed fetch order: ${error.message}"))
        updateState {
            ConfirmationState.Error(error, ::swapPaymentMethods) {
                invalidateOrder(orderId, processing = processing)
            }
        }
    }

    private fun applyPaymentData(dto: PaymentDataDto) {
        paymentId = dto.paymentId

        // When a secure-payment payload is present, the flow leaves through the authentication
        // route and resumes through AuthCompleted; otherwise it completes immediately.
        dto.securePayment?.let { router.navigateToPaymentAuth(dto.paymentId, it) } ?: onPaymentSuccess()
    }
}

/** Value kept in the handle under [key] (or the property name); it must be present. */
private fun <T : Any> SavedStateHandle.required(key: String? = null): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        // The !! makes a missing or null value throw NullPointerException on read.
        override fun getValue(thisRef: Any, property: KProperty<*>): T = get<T>(key ?: property.name)!!

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(key ?: property.name, value)
        }
    }

/** Value kept in the handle under [key] (or the property name); may be absent. */
private fun <T> SavedStateHandle.optional(key: String? = null): ReadWriteProperty<Any, T?> =
    object : ReadWriteProperty<Any, T?> {
        // Reading returns null when the key is absent; writing null stores null under the key.
        override fun getValue(thisRef: Any, property: KProperty<*>): T? = get<T>(key ?: property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            set(key ?: property.name, value)
        }
    }

/** Value kept in the handle under [key] (or the property name); [defaultValue] when absent. */
private fun <T : Any> SavedStateHandle.withDefault(key: String? = null, defaultValue: T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        // The default is returned but never written back, so the key stays absent until a value is
        // set.
        override fun getValue(thisRef: Any, property: KProperty<*>): T = get<T>(key ?: property.name) ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(key ?: property.name, value)
        }
    }
