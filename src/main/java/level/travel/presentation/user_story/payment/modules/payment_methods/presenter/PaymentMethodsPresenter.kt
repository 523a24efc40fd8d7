/*
 * Drives the payment-method screen. loadInitialState stores the order data, sets the view model's
 * callbacks and loads the order's payment methods into the view model. A chosen method reaches
 * processPayment. It either opens a card, Google Pay or other payment screen with the amount, or
 * requests a Dalravel credit and opens its input screen. Rx work goes into one composite that
 * destroy disposes, and close builds the result navigation from the stored state.
 */
package level.travel.presentation.user_story.payment.modules.payment_methods.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import level.travel.TravelLogger
import level.travel.model.enums.PaymentType
import level.travel.presentation.user_story.payment.modules.payment_methods.interactor.PaymentMethodsInteractorContract
import level.travel.presentation.user_story.payment.modules.payment_methods.view.PaymentMethodsViewInput
import level.travel.presentation.user_story.payment.modules.payment_methods.view_model.PaymentMethodsScreenViewModel
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator
import level.travel.presentation.user_story.tour_feed.modules.dalravel.Initial
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.subscribeByError

class PaymentMethodsPresenter(
    view: PaymentMethodsViewInput,
    private val interactor: PaymentMethodsInteractorContract,
    private val screenViewModel: PaymentMethodsScreenViewModel,
    private val router: PaymentNavigator,
    private val state: PaymentMethodsState
) : PaymentMethodsPresenterContract {

    /**
     * Held weakly, so bind does nothing once the view has been released.
     */
    private val view by weakReference(view)
    /**
     * Holds every subscription; once destroy disposes it, any subscription added later is disposed
     * at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * The values are saved in state only for close; the callbacks below capture the parameters
     * themselves.
     */
    override fun loadInitialState(fromOrder: Boolean, authToken: String?, orderId: Int, orderPin: String?) {
        state.fromOrder = fromOrder
        state.authToken = authToken
        state.orderId = orderId
        state.orderPin = orderPin

        // maxDalravelSum is also passed on as the amount for card, Google Pay and the other
        // confirmation flows.
        screenViewModel.onPaymentSelected = { maxDalravelSum, paymentType -> processPayment(fromOrder, authToken, orderId, orderPin, maxDalravelSum, paymentType) }
        screenViewModel.onMessage = { msg -> router.openUrl(null, msg) }
        screenViewModel.onContinue = { router.openUrl(null, "https://promo.company.example/dalravel") }

        // On success, setup gets the list and the Google Pay availability read at that moment; on
        // failure the error is only logged and setup is never called.
        interactor.fetchPaymentMethods(orderId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { list -> screenViewModel.setup(list, interactor.isGooglePayAvailable()) }
            .subscribeBy(onError = { TravelLogger.recordException(it) })
            .addTo(disposables)
    }

    /**
     * The credit id and required fields from the response go to the credit input screen with
     * Initial; failures are only logged, so no navigation happens.
     */
    private fun createDalravel(orderId: Int, paymentType: PaymentType) {
        // Credit is requested on a background scheduler, navigation happens on the main one
        interactor
            .createDalravelCredit(orderId, paymentType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response -> router.navigateToDalravelCreditInput(response.dalravelCredit.id, Initial, response.dalravelCredit.requiredFields) }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(disposables)
    }

    private fun processPayment(
        fromOrder: Boolean,
        authToken: String?,
        orderId: Int,
        orderPin: String?,
        maxDalravelSum: Int?,
        paymentType: PaymentType
    ) {
        // A null amount stops every payment type, Dalravel included, with only a warning logged.
        if (maxDalravelSum == null) {
            TravelLogger.logWarning("Payment amount for order $orderId is null. Can not process payment.")
            return
        }

        // CARD, MIR_CASHBACK and PREPAYMENT all call navigateToPayment with the same arguments.
        // For example, CARD with an amount of 5000 passes paymentAmount 5000 and the view model's
        // current paymentTypes list.
        when (paymentType) {
            PaymentType.CARD -> router.navigateToPayment(
                fromOrder = fromOrder,
                authToken = authToken,
                orderId = orderId,
                paymentAmount = maxDalravelSum,
                paymentType = paymentType,
                availablePaymentTypes = screenViewModel.paymentTypes,
                orderPin = orderPin
            )
            // Same values as the card branch, passed by position to the Google Pay route.
            PaymentType.GOOGLE_PAY -> router.navigateToGooglePay(fromOrder, authToken, orderId, maxDalravelSum, paymentType, screenViewModel.paymentTypes, orderPin)
            // Both Dalravel terms create a credit and skip the confirmation screen, so the amount
            // is not used here.
            PaymentType.DALRAVEL_30, PaymentType.DALRAVEL_120 -> createDalravel(orderId, paymentType)
            PaymentType.MIR_CASHBACK, PaymentType.PREPAYMENT ->
                router.navigateToPayment(
                    fromOrder = fromOrder,
                    authToken = authToken,
                    orderId = orderId,
                    paymentAmount = maxDalravelSum,
                    paymentType = paymentType,
                    availablePaymentTypes = screenViewModel.paymentTypes,
                    orderPin = orderPin
                )
            else -> TravelLogger.logError("Unsupported payment type $paymentType")
        }
    }

    /**
     * Gives the view the view model whose callbacks loadInitialState set.
     */
    override fun bind() {
        view?.setViewModel(screenViewModel)
    }

    /**
     * Reads the values stored by loadInitialState; before that call it sends orderId -1, fromOrder
     * false and a null token and pin.
     */
    override fun close() {
        router.navigateToPaymentResult(
            isSuccessful = state.fromOrder,
            authToken = state.authToken,
            orderId = state.orderId,
            orderPin = state.orderPin
        )
    }

    /**
     * Cancels pending method loading and credit requests, so no callback navigates after the
     * screen is gone.
     */
    override fun destroy() {
        disposables.dispose()
    }
}
