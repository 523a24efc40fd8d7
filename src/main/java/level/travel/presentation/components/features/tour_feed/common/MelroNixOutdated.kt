/*
 * Renders a full-width notice block for an outdated tour feed. It shows a 40 dp icon, centered
 * body text from string resources, and a yellow button that forwards taps to an optional reload
 * callback. The block keeps no state of its own, so the caller owns the reload action.
 */
package level.travel.presentation.components.features.tour_feed.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.skyTint

/**
 * onClickReload may be null; the button is still shown and a tap on it does nothing, which lets
 * the preview render without a handler.
 */
@Composable
fun MelroNixOutdated(onClickReload: (() -> Unit)?) {
    // Background comes before padding in the chain, so the tint also fills the 16 dp border.
    Column(
        modifier = Modifier
            .background(skyTint)
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_tour_feed_outdated),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )

        // The vertical padding spaces the text from the icon and the button; textAlign centers
        // wrapped lines, while horizontalAlignment only centers the text box.
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(R.string.tour_feed_outdated_text),
            textAlign = TextAlign.Center,
            style = LevelTravelTheme.typography.body1
        )

        YellowButton(
            onClick = {
                onClickReload?.invoke()
            },
            content = {

            },
        )
    }
}

@Preview
@Composable
private fun MelroNixOutdatedPreview() {
    // The theme wrapper is required because the text style reads LevelTravelTheme typography.
    LevelTravelTheme {
        MelroNixOutdated(
            onClickReload = null,
        )
    }
}
