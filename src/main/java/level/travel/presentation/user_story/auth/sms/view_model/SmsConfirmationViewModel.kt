/*
 * Backs a screen where the user confirms a phone number with a one-time SMS code. Its navigation
 * arguments are read from the SavedStateHandle through the delegate at the bottom of the file.
 * handleEvent routes a typed code to phone confirmation or to SMS login, depending on the stored
 * event type. It routes a resend to a new code request and a back action to clearing the inline
 * error. Failures become localized text. Entered-code failures are sent as an AlertEvents.Show
 * effect, and resend failures are written into state.codeFlow.
 */
package level.travel.presentation.user_story.auth.sms.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingleOrNull
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.service.sms.SmsRetrievalService
import level.travel.business_logic.use_case.auth.LoginUseCaseContract
import level.travel.business_logic.use_case.auth.SendCodeApi
import level.travel.business_logic.use_case.auth.SendSmsCodeUseCaseContract
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.analytic_objects.auth.RegistrationEvent
import level.travel.model.dto.client.Credentials
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.model.exceptions.ApiException
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.SessionController
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.launchInViewModelScope
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutRepository
import presentation.state.AlertEvents
import presentation.state.CodeEntryViewModel
import presentation.state.VerificationEvents

class SmsConfirmationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val requestSmsCodeUseCase: SendSmsCodeUseCaseContract,
    private val confirmPhone: SendCodeApi,
    private val login: LoginUseCaseContract,
    private val retriever: SmsRetrievalService,
    private val checkoutUseCase: CheckoutRepository,
    private val resourceProvider: ResourceProvider,
    private val sessionProvider: SessionController,
    private val applicationScope: CoroutineScope,
    private val logEvent: EventLogger,
) : BaseViewModel<VerificationEvents, CodeEntryViewModel, AlertEvents>() {

    /**
     * These delegates read the handle on every access rather than once, and a missing key throws
     * NullPointerException at the first read.
     */
    private val origin: AuthFragmentAppearance by savedStateHandle.delegate("CLIENT_ACTION_ORIGIN")
    val phone: String by savedStateHandle.delegate("PHONE")
    private val clientId: Int by savedStateHandle.delegate("CLIENT")
    private val requestSmsCode: Boolean by savedStateHandle.delegate("REQUEST_SMS_CODE")
    /**
     * Unlike the delegates above, this is resolved once at construction. If no Event value matches
     * the stored string, first throws NoSuchElementException and the view model cannot be created.
     */
    val event: SendOtpSmsPlainObject.Event = savedStateHandle.get<String>("EVENT_TYPE").let { eventType ->
        SendOtpSmsPlainObject.Event.values().first { it.value == eventType }
    }

    init {
        // The retriever runs in viewModelScope, so its coroutine is cancelled when the view model
        // is cleared.
        viewModelScope.launch { retriever.startSmsRetriever() }
        // When the flag is set, a code is requested as soon as the screen opens, with no user
        // action, by dispatching Resend through setEvent.
        if (requestSmsCode) setEvent(VerificationEvents.Resend)
        logEvent.logEvents(AnalyticsEventFactory.trackAuthPhoneCodeView())
    }

    override fun createInitialState() = CodeEntryViewModel("")

    fun getSessionToken() : String? = sessionProvider.userId

    override fun handleEvent(event: VerificationEvents) {
        when (event) {
            is VerificationEvents.CodeEntered -> onCheckSmsCode(event.code)
            is VerificationEvents.Back -> clearError()
            is VerificationEvents.Resend -> onRequestSmsCode()
        }
    }

    /**
     * The loading flag is raised before the network call and lowered at the end, whether the call
     * succeeded or failed. The result is handled as a value, so failures do not throw here.
     */
    private fun onCheckSmsCode(otpCode: String){
        launchInViewModelScope {
            logEvent.logEvents(AnalyticsEventFactory.trackAuthCodeEntered(origin.name))
            with(state) {
                inputState = CodeEntryViewModel.CodeInput(otpCode)
                isLoading = true
            }
            // Only SignIn logs in with SMS credentials; every other event confirms the phone by
            // client id and code.
            val result = if (event != SendOtpSmsPlainObject.Event.SignIn) {
                confirmPhone.sendCode(clientId, otpCode)
            } else {
                login(Credentials.Sms(phone, otpCode))
            }
            // After sign-up, await the checkout client request on the application scope
            if (result.isSuccess && event == SendOtpSmsPlainObject.Event.SignUp) {
                // This request runs on applicationScope, so it is not cancelled if the view model
                // is cleared right after success. Only IOException is caught and recorded.
                applicationScope.launch(Dispatchers.Main) {
                    try {
                        checkoutUseCase.getClientFlow().firstElement().awaitSingleOrNull()
                    } catch (error: IOException) {
                        TravelLogger.recordException(error)
                    }
                }
            }
            if (result.isSuccess) {
                logEvent.logEvents(AnalyticsEventFactory.trackAuthSuccessful(origin.name, RegistrationEvent.Phone))
                setEffect { AlertEvents.Hide }
            }
            // The wrong-code check runs before the expired check, so a response carrying both
            // messages shows the wrong-code text. Non-API failures get the generic dialog message.
            result.exceptionOrNull()?.run {
                TravelLogger.recordException(this)
                val errorText = when (this) {
                    is ApiException -> {
                        // All server error messages are joined with commas into a single analytics
                        // value.
                        logEvent.logEvents(AnalyticsEventFactory.trackAuthPhoneCodeSent(origin.name, errorMessages.joinToString(",")))
                        when {
                            errorMessages.contains("otp_wrong_code") -> resourceProvider.getString(R.string.auth_otp_code_wrong_error)
                            errorMessages.contains("otp_expired") -> resourceProvider.getString(R.string.auth_otp_expired_error)
                            else -> resourceProvider.getString(R.string.auth_something_wrong_page)
                        }
                    }
                    else -> resourceProvider.getString(R.string.error_something_wrong_dialog_message)
                }
                setEffect { AlertEvents.Show(errorText) }
            }
            state.isLoading = false
        }
    }

    private fun onRequestSmsCode() {
        launchInViewModelScope {
            logEvent.logEvents(AnalyticsEventFactory.trackAuthPhoneCodeNew())
            // The previous error is cleared and the input reset before the request, so stale text
            // is not shown while a new code is pending.
            with(state.codeFlow) { value = null }
            with(state){ inputState = CodeEntryViewModel.CodeInput("".repeat(4))}
            val result = requestSmsCodeUseCase(phone, clientId, event)

            result.exceptionOrNull()?.run {
                // Only failures write codeFlow; on success it stays null after the reset above.
                state.codeFlow.value = when (this) {
                    is ApiException -> {
                        val errors = mapOf(
                            "otp_phone_taken" to resourceProvider.getString(R.string.auth_otp_phone_taken_error),
                            "otp_attempts_limit" to resourceProvider.getString(R.string.auth_otp_attempts_limit_error),
                        )
                        // Known API error keys map to specific texts. If messageForUser returns an
                        // empty string, the generic OTP error is shown instead.
                        val error = messageForUser(errors, defaultMessage = resourceProvider.getString(R.string.auth_something_wrong_page))
                        if (error.isEmpty()) {
                            resourceProvider.getString(R.string.auth_otp_generic_error)
                        } else error
                    }
                    else -> resourceProvider.getString(R.string.auth_otp_generic_error)
                }
            }
        }
    }

    /**
     * Triggered by the Back event; it clears only the resend error in codeFlow, not the input or
     * the loading flag.
     */
    private fun clearError() {
        state.codeFlow.value = null
    }
}

// Reads and writes a saved-state value under the given key, or under the property name when the key is null
private fun <T> SavedStateHandle.delegate(key: String?): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        // The value is cast to T without checking, and a missing key throws NullPointerException
        // through the non-null assertion.
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            get<T>(key ?: property.name)!!

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(key ?: property.name, value)
        }
    }
