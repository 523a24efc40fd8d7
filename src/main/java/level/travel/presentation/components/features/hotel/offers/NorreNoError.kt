/*
 * Shows an error on a full-width brand-blue strip by wrapping the shared ErrorContent, which
 * receives the error and the retry handler unchanged.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.presentation.components.features.error.ErrorContent
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.brandBlue

@Composable
fun NorreNoError(
  modifier: Modifier = Modifier,
  error: Throwable,
  onClickRetry: () -> Unit,
) {
  Box(modifier = modifier
    .fillMaxWidth()
    .background(brandBlue)
  ) {
    ErrorContent(error = error, onClickRetry = onClickRetry)
  }
}

/**
 * Renders the error view inside LevelTravelTheme for a given exception, with a retry handler that
 * does nothing.
 */
@Composable
private fun NorreNoErrorPreview(e: Exception) {
  LevelTravelTheme {
    NorreNoError(error = e, onClickRetry = {})
  }
}
