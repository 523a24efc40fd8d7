/*
 * Builds the login step of the auth flow. It shows a Scaffold with a top bar that can close the
 * screen, and a LoginForm whose listener passes every user event to LoginViewModel through
 * setEvent. The view model answers on two channels: uiState, which is drawn as the form's view
 * state, and effectFlow, whose one-shot actions are turned into IAuthNavigation calls.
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.presentation.components.features.auth.component.AuthTopBar
import level.travel.presentation.components.features.auth.login.LoginForm
import level.travel.presentation.components.features.auth.login.LoginListener
import level.travel.model.enums.AuthType
import level.travel.presentation.user_story.auth.router.IAuthNavigation
import level.travel.presentation.user_story.auth.view_model.LoginViewModel
import app.auth.state.AuthResult
import app.auth.state.LoginAction

@Composable
fun LoginScreen(
    navigation: IAuthNavigation,
    loginViewModel: LoginViewModel,
    origin: AuthFragmentAppearance,
    onClickClose: (() -> Unit)?
) {
    // Turns one-shot actions from the view model into navigation
    LaunchedEffect(loginViewModel) {
        // The collection runs in the LaunchedEffect scope keyed on loginViewModel. It is cancelled
        // when the screen leaves composition and restarted only for a different view model, so
        // navigation and origin keep the values captured at launch. The when covers three actions:
        // InputChanged opens Registration with the input, EmailChanged opens PasswordRoute with
        // the email, and LoginSubmit closes using origin.
        loginViewModel.effectFlow.onEach { action ->
            when (action) {
                is LoginAction.InputChanged -> navigation.navigateTo(IAuthNavigation.Route.Registration(action.input))
                is LoginAction.EmailChanged -> navigation.navigateTo(IAuthNavigation.Route.PasswordRoute(action.email))
                is LoginAction.LoginSubmit -> navigation.close(origin)
            }
        }.launchIn(this)
    }

    // collectAsState recomposes the screen on each uiState emission, so LoginForm gets the newest
    // viewState.
    val state by loginViewModel.uiState.collectAsState()

    // The background colour goes on the Scaffold itself. The form gets the Scaffold's inner
    // padding plus another 16 dp.
    Scaffold(
        modifier = Modifier
            .background(colorResource(R.color.verylightpink)),

        topBar = {
            AuthTopBar(
                title = stringResource(R.string.auth_register_or_login_page), onClickClose = onClickClose
            )
        },

        content = { innerPadding ->
            LoginForm(
                state.viewState,

                object : LoginListener {
                    // Every listener callback becomes an AuthResult event. Throwables are wrapped
                    // in Failure, and the chosen AuthType is wrapped in AuthTypeSelected.
                    override fun onError(e: Throwable) = loginViewModel.setEvent(AuthResult.Failure(e))
                    override fun onAuthType(authType: AuthType) =
                        loginViewModel.setEvent(AuthResult.AuthTypeSelected(authType))
                    // The Authorized result is forwarded as it is, without being wrapped.
                    override fun onOAuth(oauth: AuthResult.Authorized) = loginViewModel.setEvent(oauth)
                    // A close from inside the form is reported to the view model as
                    // AuthResult.Success. It does not call onClickClose, which only the top bar
                    // receives.
                    override fun onClose() = loginViewModel.setEvent(AuthResult.Success)
                },

                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp)
            )
        })

}
