/*
 * Builds the password step of the auth flow. It shows a Scaffold with a back button and a
 * PasswordForm whose listener sends PasswordAction events to PasswordViewModel. uiState feeds the
 * form's view state. effectFlow carries IntentAction requests, which the screen launches through
 * an activity-result launcher for the credential saving dialog.
 */
package level.travel.presentation.user_story.auth.view

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.presentation.components.features.auth.component.AuthTopBar
import level.travel.presentation.components.features.auth.password.PasswordForm
import level.travel.presentation.components.features.auth.password.PasswordFormListener
import level.travel.presentation.user_story.auth.view_model.PasswordViewModel
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.state.IntentAction
import app.auth.state.PasswordAction

@Composable
fun PasswordScreen(
    passwordViewModel: PasswordViewModel,
    onClickBack: () -> Unit,
) {
    // The result of the credential saving dialog is ignored
    val credentialSavingLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
    }

    // Keyed on the view model, so collection restarts only when a different PasswordViewModel is
    // passed in. The launcher is remembered across recompositions, so the reference captured here
    // stays valid.
    LaunchedEffect(passwordViewModel) {
        // Each IntentLaunch hands its IntentSenderRequest straight to the launcher. The when has
        // only this one branch.
        passwordViewModel.effectFlow.onEach { action ->
            when (action) {
                is IntentAction.IntentLaunch -> credentialSavingLauncher.launch(action.intentSenderRequest)
            }
        }.launchIn(this)
    }

    // The screen recomposes with the latest viewState each time uiState emits.
    val state by passwordViewModel.uiState.collectAsState()

    Scaffold(
        modifier = Modifier
            .background(colorResource(R.color.verylightpink)),

        topBar = {
            AuthTopBar(
                title = stringResource(R.string.auth_password_page), onClickBack = onClickBack
            )
        },

        content = { innerPadding ->
            PasswordForm(state.viewState,

                object : PasswordFormListener {
                    // The reset click sends PasswordSubmit with no payload. The submit click sends
                    // the typed password inside PasswordChanged.
                    override fun onClickReset() = passwordViewModel.setEvent(PasswordAction.PasswordSubmit)
                    override fun onClickSubmit(password: String) =
                        passwordViewModel.setEvent(PasswordAction.PasswordChanged(password))
                },

                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp)
            )
        })
}
