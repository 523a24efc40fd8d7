/*
 * Shows a centred form with a message, a yellow button that calls onClickSubmit and a blue
 * clickable text that calls onClickReset, with all three strings taken from resources. The form
 * keeps no state and passes both callbacks on unchanged, so the caller decides what each action
 * does. A private preview renders it inside the app theme with empty handlers.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
fun AuthCodeOutdatedForm(
    onClickSubmit: () -> Unit,
    onClickReset: () -> Unit
) {
    // The Box fills all the space it is given, so the Column can be centred both across and down.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth together with TextAlign.Center centres every wrapped line of the
            // message, not just the block.
            Text(
                text = stringResource(R.string.auth_sms_code_outdated_text),
                fontSize = 15.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            // These spacers fix the vertical gaps: 28 dp above the button and 18 dp above the text
            // link.
            Spacer(Modifier.height(28.dp))
            YellowButtonTextWithProgress(
                stringResource(R.string.auth_get_new_sms_code_action),
                onClick = onClickSubmit
            )
            Spacer(Modifier.height(18.dp))
            // The link text takes the full width, so its tap area spans the form.
            BlueClickableText(
                stringResource(R.string.auth_go_back_to_start_action),
                modifier = Modifier.fillMaxWidth(),
                onClick = onClickReset
            )
        }
    }
}

/**
 * The preview wraps the form in LevelTravelTheme so that the themed components render as they do
 * in the app, and its handlers do nothing.
 */
@Composable
@Preview
private fun MockCodeOutdatedForm() {
    LevelTravelTheme {
        AuthCodeOutdatedForm(
            onClickSubmit = {},
            onClickReset = {}
        )
    }
}
