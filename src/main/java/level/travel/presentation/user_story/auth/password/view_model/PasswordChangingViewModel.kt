package level.travel.presentation.user_story.auth.password.view_model

import channel.ClosableChannel
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.travel.TravelLogger
import level.travel.business_logic.use_case.auth.CredentialsCheckUseCase
import level.travel.business_logic.use_case.auth.EmptyFunctionHandler
import level.travel.business_logic.use_case.auth.RestoreEmailUseCase
import level.travel.business_logic.use_case.auth.RestorePasswordUseCaseContract
import level.travel.business_logic.use_case.auth.SavePasswordUseCaseContract
import level.travel.model.exceptions.ApiException
import level.travel.presentation.SessionController
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.launchInViewModelScope
import presentation.state.LoadingEvents
import presentation.state.SignInAction

class PasswordChangingViewModel :
    BaseViewModel<SignInAction, LoadingEvents, Any>(), BackPressHandler {

    private lateinit var navigator: ClosableChannel

    private lateinit var sessionStore: SessionController

    private lateinit var updatePasswordUseCase: SavePasswordUseCaseContract

    private lateinit var resetPasswordUseCase: CredentialsCheckUseCase

    private lateinit var confirmEmailUseCase: RestoreEmailUseCase

    private lateinit var resendPasswordTokenUseCase: RestorePasswordUseCaseContract

    private lateinit var checkTokenUseCase: EmptyFunctionHandler

    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, so these three
     * must be set before any handler that uses them runs.
     */
    private var resetPasswordToken: String by Delegates.notNull()

    private var confirmationToken: String by Delegates.notNull()

    private var email: String by Delegates.notNull()

    override fun createInitialState(): LoadingEvents.LoadingState = LoadingEvents.LoadingState()

    override fun handleEvent(event: SignInAction) {
        when (event) {
            is SignInAction.RememberToggled -> {
                // If the state is not a LoadingState, the toggle is silently ignored.
                val state = state as? LoadingEvents.LoadingState
                state?.loading?.value = event.remember
            }
            is SignInAction.Dismiss -> closeScreen()
            is SignInAction.PasswordChanged -> onSavePassword(event.password)
            is SignInAction.EmailChanged -> resendPasswordToken(event.email)
        }
    }

    private fun checkResetPasswordTokenUseCase() {
        launchInViewModelScope {
            val result = checkTokenUseCase(resetPasswordToken)
            // Only a successful false result shows the message; a successful true result does
            // nothing.
            if (result.isSuccess && !result.getOrThrow()) {
                setState { LoadingEvents.ShowMessage(email) }
            }
            result.exceptionOrNull()?.let { navigator.failWith(it) }
        }
    }

    private fun onSavePassword(password: String) {
        launchInViewModelScope {
            setEvent(SignInAction.RememberToggled(true))
            val result = resetPasswordUseCase(resetPasswordToken, password)

            var isSuccess = false
            if (result.isSuccess) {
                if (result.getOrThrow()) {
                    val userIdLocal = sessionStore.userId
                    // The new password is saved locally only when the session has a user id, but
                    // the reset still counts as successful without one.
                    if (userIdLocal != null) {
                        updatePasswordUseCase.invoke(userIdLocal, password)
                    }
                    isSuccess = true
                } else {
                    navigator.failWith(Exception("Reset password failed error"))
                }
            }

            if (isSuccess) {
                // Waits for the navigator, then closes it after a short pause
                launch {
                    navigator.awaitClosed()
                    delay(1500)
                    navigator.close()
                }
            }

            result.exceptionOrNull()?.let {
                when {
                    // A wrong or expired reset token is shown to the user with the stored email
                    // rather than cancelling navigation; both branches are still logged below.
                    it is ApiException && it.error == "wrong_password_reset_token" -> {
                        setState { LoadingEvents.ShowMessage(email) }
                    }
                    else -> navigator.cancelWith(it)
                }
                TravelLogger.recordException(it)
            }
            // Failures arrive inside Result rather than being thrown, so this reset runs after
            // both the success and failure paths.
            setEvent(SignInAction.RememberToggled(false))
        }
    }

    private fun resendPasswordToken(email: String) {
        launchInViewModelScope {
            setEvent(SignInAction.RememberToggled(true))
            val result = resendPasswordTokenUseCase.restorePassword(email)
            // Only a true result dismisses; a false result leaves the screen open with no message,
            // and failures are only logged.
            when {
                result.isSuccess -> {
                    if (result.getOrThrow()) {
                        setEvent(SignInAction.Dismiss)
                    }
                }
            }
            result.exceptionOrNull()?.let { TravelLogger.recordException(it) }
            setEvent(SignInAction.RememberToggled(false))
        }
    }

    fun onConfirmEmail(authToken: String) {
        launchInViewModelScope {
            val result = confirmEmailUseCase(authToken)
            when {
                result.isSuccess -> {
                    // A false confirmation falls back to checking the reset token.
                    if (!result.getOrThrow()) {
                        checkResetPasswordTokenUseCase()
                    }
                }
            }
            result.exceptionOrNull()?.let { navigator.failWith(it) }
        }
    }

    override fun closeScreen(): Boolean {
        navigator.close()
        return true
    }
}
