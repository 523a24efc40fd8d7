/*
 * Draws a full-width row of two toggle buttons, package then hotel, for choosing a search type.
 * The selection is not stored here: a button is marked selected only when the passed searchType
 * equals its own value. A tap only reports that value through onChangeSearchType, so the caller
 * must pass the new type back for the highlight to move.
 */
package level.travel.presentation.components.features.search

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
import level.travel.presentation.util.theme.ivory

@Composable
fun CompactSearchType(
    searchType: SearchType?,
    onChangeSearchType: (SearchType) -> Unit,
    modifier: Modifier = Modifier
) {
    val searchTypePackage = SearchType.PACKAGE
    val searchTypeHotel = SearchType.HOTEL

    Row(
        modifier = modifier
            .padding(horizontal = 0.dp)
            .fillMaxWidth(),
    ) {
        SearchTypeButton(
            icon = painterResource(searchTypePackage.searchTypeIcon()),
            text = stringResource(searchTypePackage.searchTypeLabel()),
            isSelected = searchType == searchTypePackage,
            onClick = { onChangeSearchType(searchTypePackage) },
            selectedBackgroundColor = ivory
        )
        SearchTypeButton(
            icon = painterResource(searchTypeHotel.searchTypeIcon()),
            text = stringResource(searchTypeHotel.searchTypeLabel()),
            isSelected = searchType == searchTypeHotel,
            onClick = { onChangeSearchType(searchTypeHotel) },
            modifier = Modifier.padding(start = 8.dp),
            selectedBackgroundColor = ivory
        )
    }
}
