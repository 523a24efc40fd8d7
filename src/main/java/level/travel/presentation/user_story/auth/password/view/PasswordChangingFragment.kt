/*
 * Hosts a Compose screen for setting a new password and turns the view model's state and one-shot
 * effects into UI. The screen shows the password form while loading, or an error view when a
 * message state arrives. User actions go to the view model as SignInAction events. Separately,
 * effects collected for the life of each view show a result dialog or close the fragment. A back
 * press does not pop anything itself; the screen is only removed through the Close effect path.
 */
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
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.presentation.components.features.utils.ErrorMessages
import level.travel.presentation.user_story.auth.AuthResultDialog
import level.travel.presentation.user_story.auth.AuthResultState
import level.travel.presentation.user_story.auth.password.view_model.PasswordChangingEffect
import level.travel.presentation.util.theme.LevelTravelTheme
import presentation.state.LoadingEvents
import presentation.state.SignInAction

/**
 * Screen for setting a new password by a reset password token.
 */
class PasswordChangingFragment : ViewModelLayoutFragment(), BackPressHandler {

    /**
     * Scoped to this fragment by viewModels, so the same instance and its state survive
     * configuration changes and view recreation.
     */
    private val passwordViewModel by viewModels<PasswordChangingViewModel>()

    /**
     * Returns true so the host treats the press as handled; closing is left to the view model's
     * response to Dismiss.
     */
    override fun onBackPressed(): Boolean = true.also {
        passwordViewModel.setEvent(SignInAction.Dismiss)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the view tree's lifecycle, so it is disposed with the fragment's
        // view rather than the fragment instance, which can outlive its view on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LevelTravelTheme {
                // collectAsState recomposes on each new uiState value; any state other than
                // LoadingState or ShowMessage renders nothing.
                when (val state = passwordViewModel.uiState.collectAsState().value) {
                    is LoadingEvents.LoadingState -> PasswordChangingScreen(
                        state = state,
                        onClickBack = { onBackPressed() },
                        onClickSubmit = {
                            passwordViewModel.setEvent(
                                SignInAction.PasswordChanged(
                                    password = it
                                )
                            )
                        }
                    )
                    is LoadingEvents.ShowMessage -> when (state.message) {
                        // A null message gives only a close action; a non-null message is used as
                        // the email for EmailChanged, so the same title offers a resend button
                        // instead.
                        null -> ErrorContent(
                            modifier = Modifier.background(color = colorResource(id = R.color.verylightpink)),
                            title = getString(R.string.auth_token_not_valid_or_expired_error),
                            message = getString(R.string.auth_token_not_valid_or_expired_fix_text),
                            action = getString(R.string.common_close_action),
                            onClickRetry = { onBackPressed() }
                        )
                        else -> ErrorContent(
                            modifier = Modifier.background(color = colorResource(id = R.color.verylightpink)),
                            title = getString(R.string.auth_token_not_valid_or_expired_error),
                            message = getString(R.string.auth_link_resend_text),
                            action = getString(R.string.auth_resend_email_action),
                            onClickRetry = {
                                passwordViewModel.setEvent(SignInAction.EmailChanged(state.message))
                            }
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts in each new view; for Fail only the message half of the title and message pair
        // is shown.
        passwordViewModel.effectFlow
            .onEach { effect ->
                when (effect) {
                    is PasswordChangingEffect.PasswordChanged -> showResult(AuthResultState.PASSWORD_CHANGED, null)
                    is PasswordChangingEffect.Fail -> showResult(
                        AuthResultState.FAIL,
                        ErrorMessages.toErrorTitleAndMessage(requireContext(), effect.cause).second
                    )
                    is PasswordChangingEffect.Close -> closeScreen()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showResult(state: AuthResultState, message: String?) {
        // Showing a dialog after state is saved would throw from the transaction commit, so the
        // result is dropped instead.
        if (childFragmentManager.isStateSaved) return
        AuthResultDialog.newInstance(state, message)
            .show(childFragmentManager, AuthResultDialog::class.java.canonicalName)
    }

    private fun closeScreen() {
        // parentFragmentManager throws when the fragment is not attached, hence the isAdded check
        // first; a saved state would make the transaction throw as well.
        if (!isAdded || parentFragmentManager.isStateSaved) return
        // Opened on the host's back stack (FragmentNavigator.openPasswordChange); otherwise removed.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            // commit is asynchronous, so the removal runs on the manager's next
            // pending-transactions pass.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    companion object {

        fun newInstance(
            resetPasswordToken: String,
            authToken: String?,
            email: String?
        ): PasswordChangingFragment =
            PasswordChangingFragment().apply {
                // Null authToken or email are stored as null entries, so readers must allow a
                // missing value under these exact literal keys.
                arguments = bundleOf(
                    "AUTH_TOKEN" to authToken,
                    "RESET_PASSWORD_TOKEN" to resetPasswordToken,
                    "email" to email,
                )
            }
    }
}
