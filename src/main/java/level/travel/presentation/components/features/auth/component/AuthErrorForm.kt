/*
 * Shows a centred form with a message taken from resources and a single yellow button that calls
 * onClickRestart. The form keeps no state and passes its one callback on unchanged, so the caller
 * decides what a retry does. A private preview renders it in the app theme with an empty handler.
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
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun AuthErrorForm(
    onClickRestart: () -> Unit
) {
    // The full-size Box lets the Column be centred both across and down.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A full-width text with TextAlign.Center keeps wrapped lines centred.
            Text(
                text = stringResource(R.string.error_network_problem_dialog_message),
                fontSize = 15.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            // This leaves a 28 dp gap between the message and the button.
            Spacer(Modifier.height(28.dp))
            YellowButtonTextWithProgress(
                stringResource(R.string.auth_retry_action),
                onClick = onClickRestart
            )
        }
    }
}

/**
 * The preview uses LevelTravelTheme so that the themed button renders as it does in the app.
 */
@Composable
@Preview
private fun MockErrorForm() {
    LevelTravelTheme {
        AuthErrorForm(
            onClickRestart = {}
        )
    }
}
