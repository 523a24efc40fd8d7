/*
 * Shows the empty-feed placeholder: an illustration above a centered title and description. Both
 * texts switch on the search type, so package searches and hotel searches get different wording. A
 * preview renders the package variant inside the app theme.
 */
package level.travel.presentation.components.features.tour_feed.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun ExploreEmptyPreview() {
    LevelTravelTheme {
        MelroNixEmpty(searchType = SearchType.PACKAGE)
    }
}

@Composable
fun MelroNixEmpty(
    searchType: SearchType,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth and padding are appended after it. The 24
    // dp horizontal and 16 dp vertical inset therefore always sits inside whatever the caller
    // adds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription leaves the image out of accessibility, and the title below
        // carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_tours_empty),
            contentDescription = null
        )
        // This when is an expression with no else, so it must cover every SearchType. Adding a
        // value to the enum stops compilation until both title and description handle it.
        Text(
            text = stringResource(
                when (searchType) {
                    SearchType.PACKAGE -> R.string.tour_feed_empty_tours_title_text
                    SearchType.HOTEL -> R.string.tour_feed_empty_hotels_title_text
                }
            ),
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = LevelTravelTheme.typography.h4,
        )
        // The description is picked by the same split as the title. Its 8 dp top padding matches
        // the title's, keeping image, title and description evenly spaced.
        Text(
            text = stringResource(
                when (searchType) {
                    SearchType.PACKAGE -> R.string.tour_feed_empty_tours_description_text
                    SearchType.HOTEL -> R.string.tour_feed_empty_hotels_description_text
                }
            ),
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = LevelTravelTheme.typography.body2
        )
    }
}
