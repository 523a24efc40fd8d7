/*
 * Draws a left-aligned row of two toggle buttons, one for PACKAGE and one for HOTEL. Each button
 * takes its icon and label from the SearchType extensions, marks itself selected when it equals
 * the given type, and passes its own type to the callback when clicked.
 */
package level.travel.presentation.components.features.hotel.search_type

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.SearchTypeButton
import level.travel.presentation.util.extensions.searchTypeIcon
import level.travel.presentation.util.extensions.searchTypeLabel

@Composable
internal fun SearchTypeRow(
    type: SearchType?,
    onChangeSearchType: (type: SearchType) -> Unit
) {
    val searchTypePackage = SearchType.PACKAGE
    val searchTypeHotel = SearchType.HOTEL

    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SearchTypeButton(
            icon = painterResource(searchTypePackage.searchTypeIcon()),
            text = stringResource(searchTypePackage.searchTypeLabel()),
            isSelected = type == searchTypePackage,
            onClick = { onChangeSearchType(searchTypePackage) }
        )
        // Its 8dp start padding spaces it from the first button, while the row adds 8dp at each
        // outer edge.
        SearchTypeButton(
            icon = painterResource(searchTypeHotel.searchTypeIcon()),
            text = stringResource(searchTypeHotel.searchTypeLabel()),
            isSelected = type == searchTypeHotel,
            onClick = { onChangeSearchType(searchTypeHotel) },
            modifier = Modifier
                .padding(start = 8.dp)
        )
    }
}
