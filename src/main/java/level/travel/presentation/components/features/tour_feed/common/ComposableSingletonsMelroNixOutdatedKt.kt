/*
 * Keeps two composable lambdas as object fields. One is the update-button label, drawn in the
 * theme's button typography inside a BoxScope. The other is a preview of MelroNixOutdated.
 */
package level.travel.presentation.components.features.tour_feed.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

internal object ComposableSingletonsMelroNixOutdatedKt {
    // Label shown inside the update button
    val updateButtonContent: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tour_feed_outdated_update_action),
            style = LevelTravelTheme.typography.button,
        )
    }

    /**
     * The only argument passed to MelroNixOutdated is an empty trailing lambda.
     */
    val previewContent: @Composable () -> Unit = {
        MelroNixOutdated {}
    }
}
