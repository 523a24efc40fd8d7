/*
 * Draws a pale yellow card with rounded corners. It shows a heading, then up to three
 * recommendations from the state. Each one shows its text and then a price link, and a tap on the
 * link hands that recommendation to the caller.
 */
package level.travel.presentation.components.features.explore.components.kits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dateformat.FormatFactory

import level.travel.R
import level.travel.model.dto.explore.ExploreLinkRecommendedDto
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.paleYellow

/**
 * The caller's modifier styles only the outer Surface, while the inner Column sets its own fixed
 * padding.
 */
@Composable
fun ExploreKitRecommended(
    state: ExploreRecommendedKit,
    onClick: (ExploreLinkRecommendedDto) -> Unit,
    modifier: Modifier = Modifier
) {
    val recommendation = state.recommendation
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = paleYellow
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.tour_feed_recommended_text),
                style = LevelTravelTheme.typography.h4,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            // Only the first three entries are drawn. A list of five shows three, and an empty
            // list leaves just the heading.
            recommendation.take(3).forEach {
                // Long recommendation text is cut to two lines, with an ellipsis at the end.
                Text(
                    text = it.text,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.body1,
                )
                // The price is formatted by FormatFactory.currency and placed into the
                // common_from_text string. It is styled as a blue underlined line that fits on one
                // line.
                Text(
                    text = stringResource(
                        R.string.common_from_text,
                        FormatFactory.currency
                            .format(it.price)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable {
                            // The lambda captures the current forEach item, so each link reports
                            // its own recommendation. Only the price line responds to taps, not
                            // the text above it.
                            onClick(it)
                        },
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.body1.copy(
                        color = colorResource(id = R.color.color_blue),
                        textDecoration = TextDecoration.Underline
                    ),
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * A design-time preview in a Pixel 3 frame, drawn with a background and without system UI.
 */
@Composable
@Preview(showSystemUi = false, showBackground = true, device = Devices.PIXEL_3)
private fun ExploreRecommendedPreview() {
    LevelTravelTheme {

    }
}
