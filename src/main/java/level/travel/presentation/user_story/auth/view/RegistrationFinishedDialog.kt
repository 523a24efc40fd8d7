package level.travel.presentation.user_story.auth.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import level.travel.presentation.ViewModelFragment
import level.travel.presentation.user_story.auth.view_model.RegistrationFinishedViewModel
import level.travel.presentation.util.extensions.launchAppByPackage
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Fragment that shows the registration-finished screen through Compose and dismisses itself when
 * that screen asks to close.
 */
class RegistrationFinishedDialog : ViewModelFragment() {

    /**
     * Scoped to this fragment, so the view model survives configuration changes and is cleared
     * when the fragment is destroyed.
     */
    private val viewModel: RegistrationFinishedViewModel by viewModels()

    companion object {
        fun getInstance(email: String): RegistrationFinishedDialog {
            val registrationFinishedDialog = RegistrationFinishedDialog()
            // Passed through arguments rather than a constructor so the email survives fragment
            // recreation; the key must match wherever it is read.
            registrationFinishedDialog.arguments = bundleOf("email" to email)
            return registrationFinishedDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LevelTravelTheme {
                    // Both callbacks run in the fragment: requireActivity() throws if a command
                    // arrives after the fragment has detached.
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
