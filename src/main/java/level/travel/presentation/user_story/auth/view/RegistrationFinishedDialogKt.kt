package level.travel.presentation.user_story.auth.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.presentation.components.features.auth.component.AuthRegistrationFinishedView
import level.travel.presentation.user_story.auth.view_model.RegistrationFinishedViewModel
import app.auth.state.ComponentCommand
import app.auth.state.ComponentEvent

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
    // Keyed on the model so collection restarts only for a new model instance; launchIn ties it to
    // this effect's scope, cancelled when the screen leaves composition.
    LaunchedEffect(model) {
        model.effectFlow.onEach { command ->
            when (command) {
                is ComponentCommand.PackageSelected -> openEmailApp(command.packageName)
                ComponentCommand.Back -> close()
            }
        }.launchIn(this)
    }

    // Each new state emission recomposes the view below with the latest viewState.
    val state by model.uiState.collectAsState()

    AuthRegistrationFinishedView(
        state = state.viewState,
        onClickOpenEmail = { model.setEvent(ComponentEvent.Refresh) },
        onClickClose = close
    )
}
