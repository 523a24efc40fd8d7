/*
 * Renders the screen shown after registration: a centered message, an optional button that passes
 * the form's email to the caller, and a close link. The message depends on the client collected
 * from the state's flow, so the view recomposes on each emission. All actions go back to the
 * caller through the two callbacks.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButtonTextWithProgress
import level.travel.presentation.components.features.core.text.BlueClickableText
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun AuthRegistrationFinishedView(
    state: AuthFormState,
    onClickOpenEmail: (String) -> Unit,
    onClickClose: () -> Unit,
) {
    // collectAsState subscribes while this composable is in composition; each new client value
    // triggers recomposition and may switch the message.
    val client by state.clientFlow.collectAsState()

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Copied into a local val because a delegated property cannot be smart-cast, so the null
        // check below needs a stable reference.
        val clientDto = client

        // A null client and a client with a null phone both get the without-phone text; only a
        // non-null phone selects the other string.
        val text = if (clientDto?.phone != null) {
            stringResource(R.string.auth_registration_finished_with_phone_text)
        } else {
            stringResource(R.string.auth_registration_finished_without_phone_text)
        }

        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        if (state.isEnabled) {
            YellowButtonTextWithProgress(
                text = stringResource(R.string.auth_go_to_email_action),
                onClick = {
                    onClickOpenEmail(state.email)
                }
            )
            // Inside the if, so the gap before the close link exists only when the button does.
            Spacer(modifier = Modifier.height(19.dp))
        }

        BlueClickableText(
            stringResource(R.string.common_close_action),
            onClick = onClickClose
        )
    }
}


@Preview
@Composable
private fun MockAuthRegistrationFinishedView(
    state: AuthFormState
) {
    LevelTravelTheme {
        AuthRegistrationFinishedView(
            state = state,
            onClickOpenEmail = {},
            onClickClose = {}
        )
    }
}
