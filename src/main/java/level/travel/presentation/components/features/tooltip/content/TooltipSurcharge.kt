/*
 * Shows a single line of surcharge text inside a padded column, picking one of two string
 * resources from a BadgeTooltip's badgeCount.
 */
package level.travel.presentation.components.features.tooltip.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.tooltip.BadgeTooltip

@Composable
fun ContentTooltipSurcharge(
    data: BadgeTooltip,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        Text(
            text = stringResource(
                when {
                    data.badgeCount == null -> R.string.tooltip_surcharge_unknown_text
                    else -> R.string.tooltip_surcharge_included_text
                }
            ),
            style = MaterialTheme.typography.body1
        )
    }
}
