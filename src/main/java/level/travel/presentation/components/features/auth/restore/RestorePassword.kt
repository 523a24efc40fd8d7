/*
 * Renders the check-your-email step. It shows a centered, light, 15sp message with the address
 * placed into a string resource. Only when the state allows does it show a yellow button, which
 * passes taps to the caller's open-mail handler. A private wrapper shows the view inside the app
 * theme with a handler that does nothing.
 */
package level.travel.presentation.components.features.auth.restore

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButtonTextWithProgress
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
internal fun CheckEmailView(
  modifier: Modifier = Modifier,
  state: CheckEmailState,
  onClickOpenEmail: () -> Unit
) {
  Column(modifier = modifier) {
    Spacer(Modifier.height(16.dp))
    Text(
      text = stringResource(R.string.auth_restore_email_sent_text, state.email),
      modifier = Modifier.fillMaxWidth(),
      fontSize = 15.sp,
      fontWeight = FontWeight.Light,
      textAlign = TextAlign.Center
    )
    // When the button is hidden, the 24dp gap is skipped too, so no extra space is left under the
    // text.
    if (state.emailButtonVisible) {
      Spacer(Modifier.height(24.dp))
      YellowButtonTextWithProgress(
        text = stringResource(R.string.auth_go_to_email_action),
        onClick = onClickOpenEmail
      )
    }
  }
}

@Composable
private fun MockRestorePasswordForm(state: CheckEmailState) {
  LevelTravelTheme {
    // The empty handler lets the view render with no action attached.
    CheckEmailView(state = state, onClickOpenEmail = {})
  }
}
