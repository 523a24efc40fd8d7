/*
 * Shows the screen that follows a finished registration as Compose content inside a fragment. The
 * fragment builds a ComposeView and hands the composable two callbacks: one launches an app by
 * package name, and the other dismisses the fragment. The composable renders the view model's ui
 * state and passes the open-email click to the view model as a Refresh event. An email app is
 * opened, or the screen closed, only when the view model's effect flow emits PackageSelected or
 * Back.
 */
package level.travel.presentation.user_story.auth.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.auth.state.ComponentCommand
import app.auth.state.ComponentEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.presentation.ViewModelFragment
import level.travel.presentation.components.features.auth.component.AuthRegistrationFinishedView
import level.travel.presentation.user_story.auth.view_model.RegistrationFinishedViewModel
import level.travel.presentation.util.extensions.launchAppByPackage
import level.travel.presentation.util.theme.LevelTravelTheme

class RegistrationFinishedDialog : ViewModelFragment() {

    private val viewModel: RegistrationFinishedViewModel by viewModels()

    companion object {
        // Puts the email in the arguments bundle under the key "email", so it survives fragment
        // recreation.
        fun getInstance(email: String): RegistrationFinishedDialog {
            val registrationFinishedDialog = RegistrationFinishedDialog()
            registrationFinishedDialog.arguments = bundleOf("email" to email)
            return registrationFinishedDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LevelTravelTheme {
                    RegistrationFinishedScreen(
                        model = viewModel,
                        openEmailApp = { packageName ->
                            requireActivity().launchAppByPackage(packageName)
                        },
                        close = this@RegistrationFinishedDialog::dismiss
                    )
                }
            }
        }
    }
}

@Composable
fun RegistrationFinishedScreen(model: RegistrationFinishedViewModel, openEmailApp: (String) -> Unit,
                               close: () -> Unit) {
    AuthRegistrationFinishedContent(
        model = model,
        openEmailApp = openEmailApp,
        close = close
    )
}

@Composable
private fun AuthRegistrationFinishedContent(model: RegistrationFinishedViewModel,
                                            openEmailApp: (String) -> Unit, close: () -> Unit) {
    // Keyed on model, so collection starts once for each view model instance and stops when this
    // content leaves composition, since launchIn(this) runs in the effect's scope.
    LaunchedEffect(model) {
        model.effectFlow.onEach { command ->
            when (command) {
                is ComponentCommand.PackageSelected -> openEmailApp(command.packageName)
                ComponentCommand.Back -> close()
            }
        }.launchIn(this)
    }

    // Each new uiState value recomposes the view with its latest viewState.
    val state by model.uiState.collectAsState()

    AuthRegistrationFinishedView(
        state = state.viewState,
        onClickOpenEmail = { model.setEvent(ComponentEvent.Refresh) },
        onClickClose = close
    )
}
