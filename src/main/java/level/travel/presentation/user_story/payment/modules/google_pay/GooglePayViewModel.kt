/*
 * Runs a Google Pay checkout screen for one order. On creation it fetches the order. If the order
 * is already paid, or approved after a successful payment here, it shows a Ready state; otherwise
 * it prepares and shows a pay button. Tapping pay logs a start event and calls the checkout
 * updater, and the screen later dispatches Success, Error or Idle actions, with payment data
 * passed to the processor. Order arguments and progress (paymentId, remaining, isPaymentSuccess)
 * live in SavedStateHandle through the two delegate helpers at the bottom. Each Failure state
 * carries a retry lambda that re-enters the step that failed.
 */
package level.travel.presentation.user_story.payment.modules.google_pay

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
import level.travel.business_logic.mapper.ClientOrderMapper
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.payment.ClientOrderFetcher
import level.travel.business_logic.use_case.payment.GooglePayProcessor
import level.travel.business_logic.use_case.payment.PaymentStateUpdater
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType
import level.travel.model.enums.google_pay.IGooglePayErrorData
import level.travel.model.enums.google_pay.IGooglePayPaymentData
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.PaymentGooglePayException
import level.travel.model.exceptions.PaymentPayException
import level.travel.presentation.IntStateHolder
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator

class GooglePayViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val resources: ResourceProvider,
    private val payments: IntStateHolder,
    private val router: PaymentNavigator,
    private val logEvent: EventLogger,
    private val loadOrder: ClientOrderFetcher,
    private val gPayCheckout: PaymentStateUpdater,
    private val gPayPayment: GooglePayProcessor
) : BaseViewModel<GooglePayAction, GooglePayUiState, NavigationState>() {

    /**
     * The keyed properties use the non-null delegate, which asserts with !!, so each key must
     * already be in the saved state before its first read; orderId is read during init.
     */
    private var paymentType: PaymentType by savedStateHandle(key = "PAYMENT_TYPE")
    private var orderId: Int by savedStateHandle(key = "ORDER_ID")
    private var orderPin: String? by savedStateHandle.nullable(key = "ORDER_PIN")
    private var amount: Int by savedStateHandle(key = "PAYMENT_AMOUNT")
    private var fromOrder: Boolean by savedStateHandle(key = "FROM_ORDER")
    private var authToken: String? by savedStateHandle.nullable(key = "AUTH_TOKEN")
    private var availablePaymentTypes: List<PaymentType> by savedStateHandle(key = "AVAILABLE_PAYMENT_TYPES")
    /**
     * These three use the property name as their key and stay null until the payment flow writes
     * them.
     */
    private var paymentId: Int? by savedStateHandle.nullable()
    private var remaining: Int? by savedStateHandle.nullable()
    private var isPaymentSuccess: Boolean? by savedStateHandle.nullable()

    /**
     * The initializer runs after the delegated properties are set up, so the first order fetch can
     * read orderId and orderPin.
     */
    init {
        loadInitialOrder()
    }

    override fun createInitialState(): GooglePayUiState {
        return GooglePayUiState.Loading
    }

    /**
     * Idle only closes the router; Success and Error carry the Google Pay result.
     */
    override fun handleEvent(event: GooglePayAction) {
        when (event) {
            is GooglePayAction.Error -> onGooglePayError(event.errorData)
            is GooglePayAction.Idle -> closeRouter()
            is GooglePayAction.Success -> onPaymentData(event.paymentData)
        }
    }

    /**
     * A null message becomes an empty string. Retry goes straight back to the pay button with the
     * saved amount, without fetching the order again.
     */
    private fun onGooglePayError(data: IGooglePayErrorData) {
        onPaymentError(
            error = PaymentGooglePayException(data.code, data.message ?: ""),
            onClickRetry = { onPrepareSuccess(amount) }
        )
    }

    private fun onPaymentData(data: IGooglePayPaymentData) {
        processPay(data)
    }

    /**
     * Retry calls invalidateOrder with no delay, repeating the whole fetch-and-decide step.
     */
    private fun onLoadOrderError(orderId: Int, error: Throwable) {
        TravelLogger.recordException(Exception("Payments: Failed fetch order: ${error.message}"))

        updateState {
            GooglePayUiState.Failure(
                throwable = error,
                onClickRetry = { invalidateOrder(orderId) },
                onClickAnotherType = ::swapPaymentMethods
            )
        }
    }

    private fun onPaymentError(error: Throwable, onClickRetry: () -> Unit) {
        TravelLogger.logMessage("Payment pay error: $error")

        logEvent.logEvents(
            AnalyticsEventFactory.trackPaymentFailed(
                orderId = orderId,
                price = amount,
                paymentType = paymentType,
                error = "Failed payment: ${error.message}"
            )
        )

        // API failures are wrapped together with the payment type; any other error is shown as it
        // is.
        val proofError = when (error) {
            is ApiException -> PaymentPayException(paymentType, error)
            else -> error
        }

        updateState {
            GooglePayUiState.Failure(
                throwable = proofError,
                onClickRetry = onClickRetry,
                onClickAnotherType = ::swapPaymentMethods
            )
        }
    }

    /**
     * Retry reruns prepare with the current orderId property, so the preparation message and fetch
     * happen again.
     */
    private fun onPrepareError(error: Throwable) {
        TravelLogger.logMessage("Payment prepare error")

        logEvent.logEvents(
            AnalyticsEventFactory.trackPaymentFailed(
                orderId = orderId,
                price = amount,
                paymentType = paymentType,
                error = "Failed prepare: ${error.message}"
            )
        )

        updateState {
            GooglePayUiState.Failure(
                throwable = error,
                onClickRetry = { prepare(orderId) },
                onClickAnotherType = ::swapPaymentMethods
            )
        }
    }

    /**
     * Shared by preparation and payment processing; each caller passes its own string resources.
     */
    private fun onPrepareLoading(title: String, message: String) {
        TravelLogger.logMessage("Payment prepare loading")

        updateState {
            GooglePayUiState.Message(
                title = title,
                message = message
            )
        }
    }

    /**
     * Each call builds a new Content with fresh flows, so the button starts enabled and not
     * loading.
     */
    private fun onPrepareSuccess(amount: Int) {
        TravelLogger.logMessage("Payment prepare success")

        updateState {
            GooglePayUiState.Content(
                orderId = amount,
                isButtonEnabled = MutableStateFlow(true),
                isButtonLoading = MutableStateFlow(false),
                onClickPay = ::requestPayment,
                onClickAnotherType = ::swapPaymentMethods
            )
        }
    }

    /**
     * isPaymentSuccess is set before the refetch so that invalidateOrder treats an APPROVED order
     * as needing no further payment. The paid order id is pushed to the shared payments holder,
     * and Ready is shown at once with paymentAmount 0.
     */
    private fun paymentSuccess() {
        TravelLogger.logMessage("Payment success")
        isPaymentSuccess = true

        payments.setValue(orderId)

        logEvent.logEvents(
            AnalyticsEventFactory.trackPaymentSuccessful(
                orderId = orderId,
                price = amount,
                paymentType = paymentType,
                paymentId = paymentId
            )
        )
        // After 6000 ms the order is fetched again. Ready is rebuilt with the server's remaining
        // amount, or prepare runs if the status is neither PAID nor APPROVED.
        invalidateOrder(orderId, 6000L)

        updateState {
            GooglePayUiState.Ready(
                searchType = SearchType.PACKAGE,
                orderId = amount,
                paymentAmount = 0,
                onClickSuccess = ::finishPayment,
                onClickPay = ::resetPayment
            )
        }
    }

    /**
     * Only remaining is refreshed from the fetched order. The button is built from the saved
     * amount, not from the fetched order.
     */
    private fun prepare(orderId: Int) {
        viewModelScope.launch {
            onPrepareLoading(
                resources.getString(R.string.payment_preparation_dialog_title),
                resources.getString(R.string.payment_preparation_dialog_message)
            )

            try {
                // A null order ends the coroutine with the preparation message still on screen.
                val orderSummary = loadOrder
                    .fetchClientOrder(orderId, orderPin.orEmpty())
                    ?: return@launch

                val order = ClientOrderMapper.map(orderSummary)
                remaining = order.remaining
                onPrepareSuccess(amount)
            } catch (e: Exception) {
                onPrepareError(e)
            }
        }
    }

    /**
     * The current state is captured before the processing message replaces it. If it was Content,
     * retry clears its loading flag and shows it again; if not, retry simply shows that captured
     * state again.
     */
    private fun processPay(paymentData: IGooglePayPaymentData) {
        viewModelScope.launch {
            val readyState = state

            onPrepareLoading(
                resources.getString(R.string.payment_process_text),
                resources.getString(R.string.payment_processing_dialog_message)
            )

            try {
                val payment = gPayPayment
                    .processGooglePay(paymentData, orderId)

                // paymentId must be stored before paymentSuccess, which sends it in the success
                // analytics event.
                paymentId = payment.paymentId
                paymentSuccess()
            } catch (e: Exception) {
                onPaymentError(e) {
                    (readyState as? GooglePayUiState.Content)?.setLoading(false)
                    updateState { readyState }
                }
            }
        }
    }

    /**
     * Logs the start event right away, then turns the current Content into a loading state. On
     * success nothing else changes here, so the button stays loading. On failure, retry builds a
     * fresh Content.
     */
    private fun requestPayment() {
        logEvent.logEvents(
            AnalyticsEventFactory.trackPaymentStart(
                orderId = orderId,
                price = amount,
                paymentType = paymentType
            )
        )

        viewModelScope.launch {
            (state as? GooglePayUiState.Content)?.setLoading(true)

            try {
                gPayCheckout.updateOrderState(orderId, amount)
            } catch (exception: Exception) {
                onPaymentError(exception) { onPrepareSuccess(amount) }
            }
        }
    }

    private fun finishPayment() {
        TravelLogger.logMessage("Payment finish")

        // Without an auth token the tap is ignored and nothing is logged beyond the finish
        // message.
        val token = authToken ?: return

        router.navigateToPaymentResult(fromOrder, token, orderId, orderPin)
    }

    private fun resetPayment() {
        TravelLogger.logMessage("Payment reset")

        val token = authToken ?: return

        // A null remaining is sent as 0, e.g. when no fetch has completed yet.
        router.replaceWithPaymentMethods(
            fromOrder = fromOrder,
            authToken = token,
            orderId = orderId,
            paymentAmount = remaining ?: 0,
            paymentType = paymentType,
            availablePaymentTypes = availablePaymentTypes,
            orderPin = orderPin
        )
    }

    private fun swapPaymentMethods() {
        // Like finish and reset, this does nothing when no auth token is stored.
        val token = authToken ?: return

        router.swapToPaymentMethods(fromOrder, token, orderId, null)
    }

    private fun closeRouter() {
        router.close()
    }

    /**
     * Decides between Ready and preparation. Example: with status PAID it always shows Ready. With
     * APPROVED it shows Ready only when isPaymentSuccess is true; on a fresh launch that flag is
     * null, so prepare runs and fetches the order a second time. Any exception during the fetch
     * leads to the order-load Failure.
     */
    private fun invalidateOrder(orderId: Int, delayInMills: Long = 0) {
        viewModelScope.launch {
            try {
                if (delayInMills > 0) {
                    delay(delayInMills)
                }

                val order = loadOrder
                    .fetchClientOrder(orderId, orderPin.orEmpty())
                    ?: return@launch

                // remaining is stored before the decision so that the Ready state below and a
                // later reset use the fetched value.
                remaining = order.remaining
                val isAlreadyPaid = order.state == OrderStatus.PAID
                val isApprovedAndSuccess = order.state == OrderStatus.APPROVED && isPaymentSuccess == true

                val isNotNeedToPay = isAlreadyPaid || isApprovedAndSuccess

                if (!isNotNeedToPay) {
                    prepare(orderId)
                } else updateState {
                    GooglePayUiState.Ready(
                        searchType = SearchType.PACKAGE,
                        orderId = amount,
                        paymentAmount = remaining ?: 0,
                        onClickSuccess = ::finishPayment,
                        onClickPay = ::resetPayment
                    )
                }
            } catch (t: Exception) {
                onLoadOrderError(orderId, t)
            }
        }
    }

    /**
     * Uses a zero delay, so the fetch starts as soon as the coroutine is scheduled.
     */
    private fun loadInitialOrder() {
        invalidateOrder(orderId)
    }

    // Non-null saved state property; the key defaults to the property name
    private operator fun <T : Any> SavedStateHandle.invoke(key: String? = null): ReadWriteProperty<Any, T> =
        object : ReadWriteProperty<Any, T> {
            // Reading a key that is absent from the handle throws through the !! assertion.
            override fun getValue(thisRef: Any, property: KProperty<*>): T =
                this@invoke.get<T>(key ?: property.name)!!

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
                this@invoke[key ?: property.name] = value
            }
        }

    // Nullable saved state property; the key defaults to the property name
    private fun <T : Any> SavedStateHandle.nullable(key: String? = null): ReadWriteProperty<Any, T?> =
        object : ReadWriteProperty<Any, T?> {
            // Returns null when the key is absent, and writing null stores null under the key
            // rather than removing it.
            override fun getValue(thisRef: Any, property: KProperty<*>): T? =
                this@nullable.get<T>(key ?: property.name)

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                this@nullable[key ?: property.name] = value
            }
        }
}
