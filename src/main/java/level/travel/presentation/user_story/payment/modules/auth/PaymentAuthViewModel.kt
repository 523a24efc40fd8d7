/*
 * Runs the 3-D Secure step of a payment. A received secure payment either starts a 3DS method
 * check or goes straight to a challenge, and each is exposed as screen state. Library callbacks
 * feed back in: a finished method check triggers a status fetch that ends in success, a challenge
 * or failure, and a finished challenge becomes a v1 or v2 completion effect. The payment id is
 * kept in the saved state handle, so the later status fetch can still read it.
 */
package level.travel.presentation.user_story.payment.modules.auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import level.travel.TravelLogger
import level.travel.business_logic.use_case.payment.Payment3dsFetcher
import level.travel.model.dto.payment.PaymentSecureDto
import level.travel.model.dto.payment.PaymentThreeDsMethodDto
import level.travel.model.exceptions.PaymentAuthException
import level.travel.model.plain_object.payment.Payment3dsRequest
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthAction.Complete3dsV1
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthAction.Complete3dsV2
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthAction.Finish
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthAction.PaymentSuccess
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthEvent.FinishRequested
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthEvent.SecurePaymentReceived
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthState.Failure
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthState.Cancelled
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthState.ThreeDsChallenge
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthState.ThreeDsMethod
import payment.threeds.ThreeDsListener
import payment.threeds.ThreeDsMethodListener

internal class PaymentAuthViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val check3ds: Payment3dsFetcher
) : BaseViewModel<PaymentAuthEvent, PaymentAuthState, PaymentAuthAction>() {

    /**
     * The screen starts in Cancelled and leaves it only when a secure payment event or an error
     * sets a new state.
     */
    override fun createInitialState(): PaymentAuthState = Cancelled

    /**
     * Stored under the key "paymentId", the property name, because no explicit key is given; it
     * reads as null until handleSecurePayment stores an id.
     */
    var paymentId: Int? by SavedStateDelegate(savedStateHandle = savedStateHandle)

    override fun handleEvent(event: PaymentAuthEvent) {
        when (event) {
            is SecurePaymentReceived -> {
                handleSecurePayment(
                    event.paymentId,
                    event.securePayment
                )
            }

            is FinishRequested -> finish()
        }
    }

    /**
     * Challenge results from the 3DS library become one-shot effects: v2 results carry cres and v1
     * results carry md and paRes. Errors move the screen to Failure instead.
     */
    val threeDsCallback = object : ThreeDsListener {
        override fun onChallengeCompleted(cres: String?, threeDSSessionData: String?) {
            complete3dsV2(
                cres,
                threeDSSessionData
            )
        }

        override fun onAuthenticationCompleted(md: String?, paRes: String?) {
            complete3dsV1(
                md,
                paRes
            )
        }

        override fun onError(e: Throwable) {
            showError(PaymentAuthException(e))
        }

    }
    /**
     * The payment status is fetched only after the 3DS method step ends, since the fetched status
     * decides whether a challenge is still needed.
     */
    val paymentCheckCallback = object : ThreeDsMethodListener {
        override fun onMethodCompleted() {
            checkPayment()
        }

        override fun onError(e: Throwable) {
            showError(PaymentAuthException(e))
        }
    }

    private fun checkPayment() {
        // Does nothing when no id has been stored, so handleSecurePayment must have run first.
        paymentId?.let { paymentId ->
            viewModelScope.launch {
                try {
                    val result = check3ds.fetchPayment3dsData(paymentId)
                    // For example, "paid" emits PaymentSuccess, "required_3ds" with payment data
                    // shows a challenge, and any other status becomes a Failure naming that
                    // status.
                    when (result.status) {
                        "paid" -> {
                            paymentSuccess()
                        }

                        "required_3ds" -> {
                            // If "required_3ds" arrives without payment data, the state stays as
                            // it was and no effect is sent.
                            result.paymentData?.let {
                                showAuthSecure(it)
                            }
                        }

                        else -> showError(Exception("Undefined status check 3DsV2 ${result.status}"))
                    }
                } catch (e: Exception) {
                    // Fetch errors also end in Failure rather than escaping the coroutine.
                    showError(e)
                }
            }
        }
    }

    private fun complete3dsV1(md: String?, paRes: String?) {
        TravelLogger.logVerbose("Payment Auth: Complete 3dsV1")
        setEffect {
            Complete3dsV1(
                md,
                paRes
            )
        }
    }

    private fun complete3dsV2(cres: String?, threeDSSessionData: String?) {
        TravelLogger.logVerbose("Payment Auth: Complete 3dsV2")
        setEffect {
            // The arguments are swapped here because the constructor takes the session data first
            // and cres second.
            Complete3dsV2(
                threeDSSessionData,
                cres
            )
        }
    }

    private fun finish() {
        TravelLogger.logVerbose("Payment Auth: finish")
        setEffect { Finish }
    }

    private fun handleSecurePayment(id: Int, dto: PaymentSecureDto) {
        // The id is stored before branching so that checkPayment, reached later through
        // paymentCheckCallback, can read it.
        paymentId = id
        val check = dto.threeDsMethod
        // When a 3DS method is present, it runs first and the challenge waits for the status
        // check; otherwise the challenge starts at once.
        if (check != null) {
            showCheckSecure(check)
            return
        }
        showAuthSecure(dto)
    }

    private fun paymentSuccess() {
        TravelLogger.logVerbose("Payment Auth: 3dsV2 payment success")
        setEffect { PaymentSuccess }
    }

    private fun showAuthSecure(dto: PaymentSecureDto) {
        TravelLogger.logVerbose("Payment Auth: Show secure")
        // Without a url no challenge can be opened, so the call returns and leaves the state
        // unchanged.
        val url = dto.url ?: return
        val request = Payment3dsRequest(
            url,
            dto.pareq,
            dto.md,
            dto.creq,
            dto.threeDsSessionData,
            dto.redirectUrl
        )
        viewModelScope.launch {
            updateState {
                ThreeDsChallenge(request)
            }
        }
    }

    private fun showCheckSecure(method: PaymentThreeDsMethodDto) {
        TravelLogger.logVerbose("Payment Auth: Check secure")
        viewModelScope.launch {
            updateState {
                ThreeDsMethod(method)
            }
        }
    }

    private fun showError(exception: Exception) {
        TravelLogger.recordException(Exception("Payment Auth: ${exception.message}"))
        viewModelScope.launch {
            updateState {
                // The second argument is a callback that emits the Finish effect when invoked.
                Failure(
                    exception,
                    { finish() }
                )
            }
        }
    }

    // Keeps the property in the SavedStateHandle under the given key or the property name.
    class SavedStateDelegate<T>(
        private val key: String? = null,
        private val savedStateHandle: SavedStateHandle
    ) : ReadWriteProperty<Any, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // Reads by the explicit key, or else by the property name; an absent entry yields null
            // cast to T.
            return savedStateHandle.get<T>(key ?: property.name) as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // The value is written straight into the handle, so it is kept with the saved state.
            savedStateHandle[key ?: property.name] = value
        }
    }
}
