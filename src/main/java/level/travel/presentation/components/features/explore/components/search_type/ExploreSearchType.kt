/*
 * Draws a row of two SearchTypeButtons, one for PACKAGE and one for HOTEL, each with an icon and
 * label from the searchTypeIcon and searchTypeLabel extensions. A button shows as selected when
 * the state's current type equals that button's type, so at most one is selected. A click does not
 * change the state here; it only calls onChangeSearchType, so the caller must update
 * ExploreSearchTypeState.
 */
package level.travel.presentation.components.features.explore.components.search_type

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.SearchTypeButton
import level.travel.presentation.util.extensions.searchTypeIcon
import level.travel.presentation.util.extensions.searchTypeLabel

@Composable
fun ExploreSearchType(
    state: ExploreSearchTypeState,
    onChangeSearchType: (SearchType) -> Unit,
    modifier: Modifier = Modifier
) {
    val searchTypePackage = SearchType.PACKAGE
    val searchTypeHotel = SearchType.HOTEL
    // Reading the MutableState value during composition makes this row recompose when it changes;
    // null leaves both buttons unselected.
    val searchType = state.searchType.value
    // The buttons only become enabled once a search type has been chosen
    val isEnabled = searchType != null
    // The same 8 is used for the row's horizontal padding and for the start gap before the second
    // button.
    val spaceBetweenButtons = 8
    Row(
        modifier = modifier
            .padding(horizontal = spaceBetweenButtons.dp)
            .fillMaxWidth()
    ) {
        SearchTypeButton(
            painterResource(searchTypePackage.searchTypeIcon()),
            stringResource(searchTypePackage.searchTypeLabel()),
            searchType == searchTypePackage,
            { onChangeSearchType(searchTypePackage) },
            enabled = isEnabled
        )
        SearchTypeButton(
            painterResource(searchTypeHotel.searchTypeIcon()),
            stringResource(searchTypeHotel.searchTypeLabel()),
            searchType == searchTypeHotel,
            { onChangeSearchType(searchTypeHotel) },
            modifier = Modifier.padding(start = spaceBetweenButtons.dp),
            enabled = isEnabled
        )
    }
}
