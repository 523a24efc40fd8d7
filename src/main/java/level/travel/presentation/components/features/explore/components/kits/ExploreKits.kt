/*
 * Draws a horizontal, lazily built row of kit cards from an ExploreKitsState and routes taps to
 * one link callback. ExploreKits hands each item to ExploreKitItem, which picks the card by kit
 * subclass and sizes it 216 dp wide at full row height. Taps on either card kind reach the caller
 * as a section type plus a link string.
 */
package level.travel.presentation.components.features.explore.components.kits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
private fun ExploreKitItem(
    state: ExploreKit,
    onClickLink: (type: ExploreSectionType, link: String) -> Unit,
) {
    when (state) {
        is ExploreRecommendedKit -> {
            // A recommended card reports only the tapped entry, so the section type is fixed to
            // RECOMMENDATION here and only its link is forwarded.
            ExploreKitRecommended(
                state,
                {onClickLink(ExploreSectionType.RECOMMENDATION, it.link)},
                Modifier
                    .fillMaxHeight()
                    .width(216.dp)
            )
        }
        is ExploreCountryKit -> {
            // Country cards supply their own section type, which is passed through unchanged.
            ExploreKitCountry(
                state,
                { type, link -> onClickLink(type, link) },
                Modifier
                    .fillMaxHeight()
                    .width(216.dp)
            )
        }
    }
}

@Composable
fun ExploreKits(
    state: ExploreKitsState,
    onClickLink: (type: ExploreSectionType, link: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the state's LazyListState, so the scroll position belongs to that state object.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = state.listState,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        items(state.items) { data ->
            ExploreKitItem(data, onClickLink)
        }
    }
}

@Composable
@Preview
private fun ExploreKitsPreview()  {
    LevelTravelTheme {

    }
}
