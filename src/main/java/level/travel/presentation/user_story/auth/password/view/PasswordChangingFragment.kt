package level.travel.presentation.user_story.auth.password.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import level.travel.R
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.error.ErrorContent
import level.travel.presentation.user_story.auth.password.view_model.PasswordChangingViewModel
import level.travel.presentation.user_story.auth.view_model.CheckEmailViewModel
import level.travel.presentation.util.extensions.configureView
import level.travel.presentation.util.theme.LevelTravelTheme
import presentation.state.LoadingEvents
import presentation.state.SignInAction

/**
 * Screen for setting a new password by a reset password token.
 */
class PasswordChangingFragment : ViewModelLayoutFragment(), BackPressHandler {

    private val passwordViewModel by viewModels<PasswordChangingViewModel>()
    private val checkEmailViewModel: CheckEmailViewModel by viewModels()

    /**
     * Always returns true so the system never pops the screen itself; dismissal goes only through
     * the Dismiss event.
     */
    override fun onBackPressed(): Boolean = true.also {
        passwordViewModel.setEvent(SignInAction.Dismiss)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        configureView()
        setContent {
            LevelTravelTheme {
                // The screen recomposes on every new UI state; states other than loading or
                // message draw nothing.
                when (val state = passwordViewModel.uiState.collectAsState().value) {
                    is LoadingEvents.LoadingState -> PasswordChangingScreen(
                        state = state,
                        onBackPressed = this@PasswordChangingFragment::onBackPressed,
                        setEvent = {
                            passwordViewModel.setEvent(
                                SignInAction.PasswordChanged(
                                    password = it
                                )
                            )
                        }
                    )
                    is LoadingEvents.ShowMessage -> when (state.message) {
                        // With no message there is no address to resend to, so only closing is
                        // offered.
                        null -> ErrorContent(
                            modifier = Modifier.background(color = colorResource(id = R.color.verylightpink)),
                            title = getString(R.string.auth_token_not_valid_or_expired_error),
                            message = getString(R.string.auth_token_not_valid_or_expired_fix_text),
                            actionLabel = getString(R.string.common_close_action),
                            onAction = this@PasswordChangingFragment::onBackPressed
                        )
                        else -> ErrorContent(
                            modifier = Modifier.background(color = colorResource(id = R.color.verylightpink)),
                            title = getString(R.string.auth_token_not_valid_or_expired_error),
                            message = getString(R.string.auth_link_resend_text),
                            actionLabel = getString(R.string.auth_resend_email_action),
                            onAction = {
                                passwordViewModel.setEvent(SignInAction.EmailChanged(state.message))
                            }
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {

        /**
         * Only the reset token is required; a null auth token or email is stored as a null entry
         * under its key, not left out.
         */
        fun newInstance(
            resetPasswordToken: String,
            authToken: String?,
            email: String?
        ): PasswordChangingFragment =
            PasswordChangingFragment().apply {
                arguments = bundleOf(
                    "AUTH_TOKEN" to authToken,
                    "RESET_PASSWORD_TOKEN" to resetPasswordToken,
                    "email" to email,
                )
            }
    }
}
