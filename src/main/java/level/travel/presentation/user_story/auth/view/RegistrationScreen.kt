/*
 * Shows the registration form and connects it to its view model in both directions. A
 * LaunchedEffect collects the view model's one-off effects and turns each OpenLink into a
 * BrowserFragment passed to openBrowser; all other effects are ignored. A Scaffold draws the top
 * bar with the back callback and a RegistrationForm driven by the collected uiState. The form's
 * listener turns taps into RegistrationAction events sent back through setEvent.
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
import app.auth.state.LinkAction2
import app.auth.state.RegistrationAction
import app.browser.BrowserFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.presentation.components.features.auth.component.AuthTopBar
import level.travel.model.plain_object.UserPolicyPlainObject
import level.travel.presentation.components.features.auth.registration.RegistrationForm
import level.travel.presentation.components.features.auth.registration.RegistrationListener
import level.travel.presentation.user_story.auth.view_model.RegistrationViewModel

@Composable
fun RegistrationScreen(
    viewModel: RegistrationViewModel,
    openBrowser: (BrowserFragment) -> Unit,
    onClickBack: () -> Unit,
) {
    // Keyed on viewModel, so collection restarts only when a different view model instance is
    // passed; launchIn(this) ties the collection to the effect's scope, which is cancelled when
    // the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.effectFlow.onEach { effect ->
            when (effect) {
                is LinkAction2.OpenLink -> {
                    openBrowser.invoke(
                        BrowserFragment.newInstance(
                            title = effect.title,
                            url = effect.url,
                            popBackStackOnBackClick = true,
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
                onClickBack = onClickBack,
            )
        },
    ) { innerPadding ->
        val state by viewModel.uiState.collectAsState()
        // The Scaffold's inner padding is applied before the 16 dp margin, so the form stays clear
        // of the top bar and then gets its own margin.
        RegistrationForm(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            state = state.viewState,
            callbacks = object : RegistrationListener {
                // The index is ignored: every call sends the license agreement's title and url as
                // an OpenDocument event.
                override fun onClickPromotions(index: Int) = UserPolicyPlainObject.licenseAgreement.let {
                    viewModel.setEvent(RegistrationAction.OpenDocument(it.title, it.url))
                }

                // The index is ignored here too, and every call sends the privacy policy's title
                // and url.
                override fun onClickAgreement(index: Int) = UserPolicyPlainObject.privacyPolicyLevelTravel.let {
                    viewModel.setEvent(RegistrationAction.OpenDocument(it.title, it.url))
                }

                override fun onSubmit() = viewModel.setEvent(RegistrationAction.RegistrationSubmit)
            },
        )
    }
}
