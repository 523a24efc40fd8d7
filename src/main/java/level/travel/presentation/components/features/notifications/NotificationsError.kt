/*
 * Shows a failure state: a full-size brand-blue box centers ErrorContent, which gets the throwable
 * and the retry callback. The preview renders ErrorContent alone inside the theme, so it shows
 * neither the box nor the blue background.
 */
package level.travel.presentation.components.features.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import level.travel.presentation.components.features.error.ErrorContent
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.brandBlue

@Composable
fun NotificationsError(
    modifier: Modifier = Modifier,
    error: Throwable,
    onClickRetry: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(brandBlue),
        contentAlignment = Alignment.Center
    ) {
        // The retry callback is passed on unchanged. This composable keeps no state, so what a
        // retry does rests entirely with the caller.
        ErrorContent(error, onClickRetry)
    }
}

@Preview
@Composable
fun NotificationsErrorPreview() {
    LevelTravelTheme {
        ErrorContent(Throwable("Error"), { })
    }
}
