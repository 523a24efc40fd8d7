/*
 * Shows the set-password screen. It uses a Scaffold with the auth top bar, which gets the back
 * handler, on a very light pink background. Its body is passwordChangingForm, which receives the
 * loading state and the submit callback.
 */
package level.travel.presentation.user_story.auth.password.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import level.travel.R
import level.travel.presentation.components.features.auth.component.AuthTopBar
import level.travel.presentation.components.features.auth.component.passwordChangingForm
import presentation.state.LoadingEvents

@Composable
internal fun PasswordChangingScreen(
    state: LoadingEvents.LoadingState,
    onClickBack: () -> Unit,
    onClickSubmit: (current: String) -> Unit
) {
    // The content lambda passes innerPadding to the form as a Modifier, so the form is laid out
    // below the top bar rather than under it.
    Scaffold(
        topBar = {
            AuthTopBar(stringResource(id = R.string.auth_set_password_page), onClickBack)
        },
        backgroundColor = colorResource(id = R.color.verylightpink),
        content = { innerPadding ->
            passwordChangingForm(state, Modifier.padding(innerPadding), onClickSubmit)
        }
    )
}
