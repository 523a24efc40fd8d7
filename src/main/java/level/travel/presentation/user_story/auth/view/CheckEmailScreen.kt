/*
 * Renders the check-email step of account restoration and connects its view model to navigation.
 * The view model's uiState drives CheckEmailView inside a Scaffold whose top bar has a back
 * action. Tapping open-email sends ExitAction.Dismiss to the view model. openEmailApp is called
 * only when effectFlow emits RestoreAction.PackageRestore.
 */
package level.travel.presentation.user_story.auth.view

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
import app.auth.state.ExitAction
import app.auth.state.RestoreAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.presentation.components.features.auth.component.AuthTopBar
import level.travel.presentation.components.features.auth.restore.CheckEmailView
import level.travel.presentation.user_story.auth.view_model.CheckEmailViewModel

@Composable
fun CheckEmailScreen(
    viewModel: CheckEmailViewModel,
    openEmailApp: (String) -> Unit,
    onClickBack: () -> Unit,
) {
    // Keyed on viewModel, so collection restarts if a different view model is passed in. Because
    // launchIn uses this effect's scope, collection is cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel) {
        viewModel.effectFlow
            .onEach {
                // Only PackageRestore has an effect here; every other effect type is ignored.
                when (it) {
                    is RestoreAction.PackageRestore -> openEmailApp(it.packageName)
                    else -> Unit
                }
            }
            .launchIn(this)
    }

    Scaffold(
        modifier = Modifier.background(colorResource(id = R.color.verylightpink)),
        topBar = {
            AuthTopBar(
                title = stringResource(id = R.string.auth_check_email_page),
                onClickBack = onClickBack,
            )
        },
        content = { innerPadding ->
            val state by viewModel.uiState.collectAsState()
            CheckEmailView(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp),
                state = state.viewState,
                onClickOpenEmail = { viewModel.setEvent(ExitAction.Dismiss) },
            )
        }
    )
}
