/*
 * Drives the reset-password screen from a link's tokens and e-mail, read from the saved state. On
 * creation, a non-empty confirmation token runs onConfirmEmail, which falls back to checking the
 * reset token when confirmation returns false; otherwise the reset token is checked directly.
 * SignInAction events become use case calls, and their results become a LoadingEvents state (the
 * resend message) or a one-off PasswordChangingEffect. A submitted password is changed with the
 * reset token and stored through savePassword, then PasswordChanged and, after CLOSE_DELAY_MS,
 * Close are emitted. Factory builds the view model by resolving each Provider at create time.
 */
package level.travel.presentation.user_story.auth.password.view_model

import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider
import kotlinx.coroutines.delay
import level.travel.TravelLogger
import level.travel.business_logic.use_case.auth.ChangePasswordUseCase
import level.travel.business_logic.use_case.auth.CheckResetPasswordTokenUseCase
import level.travel.business_logic.use_case.auth.ConfirmEmailUseCase
import level.travel.business_logic.use_case.auth.RestorePasswordUseCaseContract
import level.travel.business_logic.use_case.auth.SavePasswordUseCaseContract
import level.travel.model.exceptions.ApiException
import level.travel.presentation.SessionController
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState
import level.travel.presentation.components.view_model.launchInViewModelScope
import presentation.state.LoadingEvents
import presentation.state.SignInAction
import viewmodel.assisted.AssistedViewModelFactory

/** One-off results the reset-password screen reacts to. */
sealed class PasswordChangingEffect : NavigationState {
    /** The password was changed: show the confirmation. The screen closes with [Close] later. */
    object PasswordChanged : PasswordChangingEffect()
    /**
     * Emitted on Dismiss, CLOSE_DELAY_MS after PasswordChanged, or once a new link was requested
     * successfully.
     */
    object Close : PasswordChangingEffect()
    /**
     * Carries the failure of a call, or a plain Exception when changePassword returns false.
     */
    class Fail(val cause: Throwable) : PasswordChangingEffect()
}

/**
 * Sets a new password by the reset token of an e-mail link (arguments RESET_PASSWORD_TOKEN, and
 * optionally AUTH_TOKEN — an e-mail confirmation token — and email). On start the e-mail is
 * confirmed when a confirmation token came with the link, otherwise the reset token is checked; an
 * invalid or expired token shows the message state (with the e-mail to resend the link to, if
 * known).
 */
class PasswordChangingViewModel(
    savedStateHandle: SavedStateHandle,
    private val checkToken: CheckResetPasswordTokenUseCase,
    private val changePassword: ChangePasswordUseCase,
    private val confirmEmail: ConfirmEmailUseCase,
    private val restorePassword: RestorePasswordUseCaseContract,
    private val savePassword: SavePasswordUseCaseContract,
    private val sessionStore: SessionController,
) : BaseViewModel<SignInAction, LoadingEvents, PasswordChangingEffect>() {

    /**
     * orEmpty keeps the field non-null when the argument is absent, and the token calls then
     * receive that empty value.
     */
    private val resetPasswordToken: String = savedStateHandle.get<String>("RESET_PASSWORD_TOKEN").orEmpty()
    /**
     * When this is null or empty, init skips the confirmation step.
     */
    private val confirmationToken: String? = savedStateHandle.get<String>("AUTH_TOKEN")
    /**
     * Passed to ShowMessage, where it may be null, and used as the password-manager login when
     * sessionStore has no userId.
     */
    private val email: String? = savedStateHandle.get<String>("email")

    /**
     * Property initializers and init run in textual order, so the fields above are set before
     * either check starts.
     */
    init {
        // The local val lets isNullOrEmpty smart-cast it to String for onConfirmEmail.
        val token = confirmationToken
        if (token.isNullOrEmpty()) checkResetPasswordToken() else onConfirmEmail(token)
    }

    /**
     * The loading flag exists only in this state, so after ShowMessage replaces it, setLoading and
     * RememberToggled write nothing because their safe casts yield null.
     */
    override fun createInitialState(): LoadingEvents = LoadingEvents.LoadingState()

    override fun handleEvent(event: SignInAction) {
        when (event) {
            is SignInAction.RememberToggled -> (state as? LoadingEvents.LoadingState)?.loading?.value = event.remember
            is SignInAction.Dismiss -> setEffect { PasswordChangingEffect.Close }
            is SignInAction.PasswordChanged -> onSavePassword(event.password)
            is SignInAction.EmailChanged -> resendPasswordToken(event.email)
        }
    }

    /**
     * Does nothing when the state is not LoadingState or its loading is null.
     */
    private fun setLoading(loading: Boolean) {
        (state as? LoadingEvents.LoadingState)?.loading?.value = loading
    }

    private fun checkResetPasswordToken() {
        launchInViewModelScope {
            val result = checkToken(resetPasswordToken)
            // isSuccess is checked first, so getOrThrow cannot throw, and false is the only value
            // that shows the message.
            if (result.isSuccess && !result.getOrThrow()) {
                updateState { LoadingEvents.ShowMessage(email) }
            }
            // A true result changes nothing, and the screen stays in its initial state.
            result.exceptionOrNull()?.let { onTokenError(it) }
        }
    }

    /**
     * An ApiException leads to the same message state as a false check, while any other Throwable
     * becomes Fail, and both are logged.
     */
    private fun onTokenError(error: Throwable) {
        if (error is ApiException) {
            updateState { LoadingEvents.ShowMessage(email) }
        } else {
            setEffect { PasswordChangingEffect.Fail(error) }
        }
        TravelLogger.recordException(error)
    }

    private fun onSavePassword(password: String) {
        launchInViewModelScope {
            setLoading(true)
            val result = changePassword(resetPasswordToken, password)
            if (result.isSuccess) {
                // A successful call returning false becomes Fail with a generic Exception, not the
                // message state.
                if (result.getOrThrow()) {
                    // The new password also goes to the password manager, under the signed-in
                    // user's id when there is one.
                    val login = sessionStore.userId ?: email
                    if (login != null) {
                        // runCatching keeps a savePassword failure from stopping the flow: the
                        // error is only logged, and PasswordChanged still follows.
                        runCatching { savePassword(login, password) }
                            .exceptionOrNull()?.let { TravelLogger.recordException(it) }
                    }
                    setEffect { PasswordChangingEffect.PasswordChanged }
                    // delay suspends only this coroutine, so Close comes 1500 ms after
                    // PasswordChanged, unless the coroutine is cancelled first.
                    delay(CLOSE_DELAY_MS)
                    setEffect { PasswordChangingEffect.Close }
                } else {
                    setEffect { PasswordChangingEffect.Fail(Exception("Reset password failed error")) }
                }
            }
            // Only one of this block and the success block above runs for a given result.
            result.exceptionOrNull()?.let {
                // Only this error code maps to the resend message, and every other failure,
                // including other ApiExceptions, becomes Fail.
                if (it is ApiException && it.error == "wrong_password_reset_token") {
                    // A wrong or expired token: offer to send the link again.
                    updateState { LoadingEvents.ShowMessage(email) }
                } else {
                    setEffect { PasswordChangingEffect.Fail(it) }
                }
                TravelLogger.recordException(it)
            }
            setLoading(false)
        }
    }

    /**
     * The parameter shadows the email field, so the address sent is the one in the event, not the
     * one from the link.
     */
    private fun resendPasswordToken(email: String) {
        launchInViewModelScope {
            setLoading(true)
            val result = restorePassword.restorePassword(email)
            // A false result emits nothing, and the screen stays open with loading cleared.
            if (result.getOrNull() == true) {
                setEffect { PasswordChangingEffect.Close }
            }
            result.exceptionOrNull()?.let {
                setEffect { PasswordChangingEffect.Fail(it) }
                TravelLogger.recordException(it)
            }
            setLoading(false)
        }
    }

    /**
     * Public as well as called from init, and a true result emits nothing.
     */
    fun onConfirmEmail(authToken: String) {
        launchInViewModelScope {
            val result = confirmEmail(authToken)
            if (result.isSuccess && !result.getOrThrow()) {
                // A failed confirmation falls back to checking the reset token.
                checkResetPasswordToken()
            }
            // Unlike a token-check error, this one is not logged and never leads to the message
            // state.
            result.exceptionOrNull()?.let { setEffect { PasswordChangingEffect.Fail(it) } }
        }
    }

    companion object {
        /**
         * Milliseconds between the PasswordChanged and Close effects in onSavePassword.
         */
        const val CLOSE_DELAY_MS = 1500L
    }

    /** Registered by class in the app's AssistedSavedStateViewModelFactory map. */
    class Factory(
        private val checkToken: Provider<CheckResetPasswordTokenUseCase>,
        private val changePassword: Provider<ChangePasswordUseCase>,
        private val confirmEmail: Provider<ConfirmEmailUseCase>,
        private val restorePassword: Provider<RestorePasswordUseCaseContract>,
        private val savePassword: Provider<SavePasswordUseCaseContract>,
        private val sessionStore: Provider<SessionController>,
    ) : AssistedViewModelFactory<PasswordChangingViewModel> {
        /**
         * Each call resolves every Provider again and pairs those instances with the given
         * SavedStateHandle.
         */
        override fun create(handle: SavedStateHandle) = PasswordChangingViewModel(
            handle,
            checkToken.get(),
            changePassword.get(),
            confirmEmail.get(),
            restorePassword.get(),
            savePassword.get(),
            sessionStore.get(),
        )
    }
}
