/*
 * Draws two small baggage badges: a checked-bag icon and a hand-luggage icon, each centred in a
 * Box with an optional short label laid over it. Both take a nullable BaggageItemLabel, whose text
 * and colorRes drive the label, and an optional tint that overrides every colour. Each preview
 * wraps its composable in LevelTravelTheme and feeds it states from its preview parameter
 * provider.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.core.images.Icon
import level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model.BaggageItemLabel
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.goldAlias

@Composable
fun FlightBaggage(
    baggage: BaggageItemLabel?,
    tint: Color? = null,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Tint precedence: an explicit tint wins, then the state's colorRes, and goldAlias only
        // when both are null.
        Icon(
            id = R.drawable.ic_baggage,
            tint = tint ?: baggage?.let { colorResource(id = it.colorRes) } ?: goldAlias
        )
        // A null state renders the bare icon with no label; the icon then falls back to tint or
        // goldAlias.
        baggage?.run {
            // The 4.dp bottom padding makes the label's box taller than its text, so the centred
            // Box lifts the text by half that amount above the icon's centre.
            Text(
                text = text,
                style = MaterialTheme.typography.body1,
                fontSize = 10.sp,
                lineHeight = 12.sp,
                modifier = Modifier.padding(bottom = 4.dp),
                color = tint ?: colorResource(id = colorRes),
            )
        }
    }

}

@Preview
@Composable
private fun FlightBaggagePreview(
    @PreviewParameter(BaggageProvider::class) state: BaggageItemLabel?,
) {
    LevelTravelTheme {
        // No tint is passed, so the preview shows each state's own colorRes, or goldAlias for any
        // null state.
        FlightBaggage(baggage = state)
    }
}

/**
 * Follows the same tint and null rules as FlightBaggage, but draws the hand icon and leaves out
 * the bottom padding, so its label sits exactly at the icon's centre.
 */
@Composable
fun FlightHandBaggage(
    baggage: BaggageItemLabel?,
    tint: Color? = null,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Icon(
            id = R.drawable.ic_hand,
            tint = tint ?: baggage?.let { colorResource(id = it.colorRes) } ?: goldAlias
        )
        baggage?.run {
            // The label exists only when baggage is non-null, so its colour never needs the
            // goldAlias fallback that the icon uses.
            Text(
                text = text,
                style = MaterialTheme.typography.body1,
                fontSize = 10.sp,
                lineHeight = 12.sp,
                color = tint ?: colorResource(id = colorRes),
            )
        }
    }
}

@Preview
@Composable
private fun FlightHandBaggagePreview(
    @PreviewParameter(HandBaggageProvider::class) state: BaggageItemLabel?,
) {
    LevelTravelTheme {
        // As in the checked-bag preview, colours come only from each state.
        FlightHandBaggage(baggage = state)
    }
}
