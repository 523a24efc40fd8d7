/*
 * Renders a lazy list of region tiles, each showing a region's name and its minimum price,
 * formatted as currency inside the "from" string resource. The caller owns the selection: it
 * passes in the current region and receives taps through onSelect, so this code only reflects the
 * state it is given. Each tile compares itself with selectedRegion and switches its background and
 * text colours to match.
 */
package level.travel.presentation.components.features.empty.feed.regions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.dto.TourRegionDto
import level.travel.presentation.components.features.empty.feed.prices.ScrollableShadedRow
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.brandBlue
import level.travel.presentation.util.theme.frostBlue
import level.travel.presentation.util.theme.ivory
import level.travel.presentation.util.theme.softGold
import shapes.CalloutShape
import dateformat.FormatFactory

/**
 * Every tile is chevronWidth by chevronHeight, and the same chevronHeight is passed to the row as
 * totalHeight so that the row matches its tiles' height.
 */
@Composable
fun TourOtherRegionsHeader(
    regions: List<TourRegionDto>,
    selectedRegion: TourRegionDto,
    onSelect: (TourRegionDto) -> Unit,
    modifier: Modifier = Modifier,
    chevronWidth: Dp = 116.dp,
    chevronHeight: Dp = 78.dp,
) {
    ScrollableShadedRow(
        totalHeight = chevronHeight,
        modifier = modifier,
    ) {
        // A tile counts as selected when it is equal to selectedRegion under TourRegionDto's
        // equals, not only when it is the same instance.
        items(regions) { region ->
            val isSelected = region == selectedRegion
            // The selected tile gets ivory text on a frostBlue callout shape, and every other tile
            // gets softGold text on a transparent background.
            val textColor = if (isSelected) ivory else softGold

            val regionModifier = Modifier
                .size(chevronWidth, chevronHeight)
                .background(
                    color = if (isSelected) frostBlue else Color.Transparent,
                    shape = CalloutShape(),
                )
                .noRippleClickable {
                    // Taps on the tile that is already selected are dropped, so onSelect fires
                    // only when the selection would change.
                    if (!isSelected) onSelect(region)
                }

            // Content sits at the top of the tile, with the name padded 8dp down and the price
            // directly below it.
            Column(
                modifier = regionModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Region name
                Text(
                    text = region.name,
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.subtitle1
                        .copy(
                            color = textColor,
                            textAlign = TextAlign.Center,
                        )
                )

                // Region min price
                Text(
                    text = stringResource(
                        R.string.common_from_text,
                        FormatFactory.currency.format(region.minPrice),
                    ),
                    style = MaterialTheme.typography.h1
                        .copy(
                            color = textColor,
                            textAlign = TextAlign.Center,
                        )
                )
            }
        }
    }
}
