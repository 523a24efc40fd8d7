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
import app.auth.state.LinkAction
import app.browser.BrowserFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.presentation.components.features.auth.component.AuthTopBar
import level.travel.presentation.components.features.auth.registration.registrationForm
import level.travel.presentation.user_story.auth.view_model.RegistrationViewModel

@Composable
fun RegistrationScreen(
    viewModel: RegistrationViewModel,
    openBrowser: (BrowserFragment) -> Unit,
    onClickBack: () -> Unit,
) {
    // Keyed on the view model, so the effect collector restarts only when the instance changes,
    // and it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.effectFlow.onEach { effect ->
            when (effect) {
                is LinkAction.OpenLink -> {
                    // Only OpenLink effects are acted on here; every other effect is ignored by
                    // this screen.
                    openBrowser.invoke(
                        BrowserFragment.newInstance(
                            toolbarTitle = effect.title,
                            link = effect.url,
                            hasCustomTabs = true,
                        ),
                    )
                }

                else -> Unit
            }
        }.launchIn(this)
    }

    Scaffold(
        modifier = Modifier.background(colorResource(R.color.verylightpink)),
        topBar = {
            AuthTopBar(
                title = stringResource(id = R.string.auth_registration_page),
                onBack = onClickBack,
            )
        },
    ) { innerPadding ->
        val state by viewModel.uiState.collectAsState()
        // Scaffold's inner padding goes first so the form clears the top bar, then the fixed 16dp
        // inset is added inside it.
        registrationForm(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            registrationViewState = state.viewState,
            eventHandler = viewModel::obtainEvent,
        )
    }
}
