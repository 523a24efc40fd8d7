/*
 * Draws filter types as small navy pills with pale-yellow, struck-through, upper-cased labels.
 * HotelPenalizedFilters hands each list entry to HotelPenalizedFilter and places the pills in a
 * LimitedFlowRow with 4 dp spacing both ways and a limit of 5. The caller's modifier goes to the
 * row, while each pill keeps its default modifier.
 */
package level.travel.presentation.components.features.hotel.penalized_filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import level.travel.model.enums.FilterType
import level.travel.presentation.components.features.core.layout.limited_flow.LimitedFlowRow
import level.travel.presentation.util.extensions.filterTypeLabel
import level.travel.presentation.util.theme.deepNavy
import level.travel.presentation.util.theme.paleYellow

@Composable
fun HotelPenalizedFilter(
    filter: FilterType,
    modifier: Modifier = Modifier
) {
    // RoundedCornerShape(50) is a percentage, so the ends round to half the height. Padding comes
    // after background, so the 8 dp and 4 dp insets stay inside the navy area.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .background(
                shape = RoundedCornerShape(50),
                color = deepNavy
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // filterTypeLabel gives a string resource id, and uppercase() runs on the resolved text.
        val label = stringResource(filter.filterTypeLabel()).uppercase()
        Text(
            text = label,
            style = MaterialTheme.typography.body2.copy(
                color = paleYellow,
                textDecoration = TextDecoration.LineThrough
            )
        )
    }
}

@Composable
fun HotelPenalizedFilters(
    filters: List<FilterType>,
    modifier: Modifier = Modifier
) {
    // An empty list draws no row at all, so the modifier's size or padding takes no space.
    if (filters.isEmpty()) return

    LimitedFlowRow(
        modifier = modifier,
        horizontalSpacing = 4.dp,
        verticalSpacing = 4.dp,
        limit = 5
    ) {
        filters.forEach { filter ->
            HotelPenalizedFilter(
                filter = filter
            )
        }
    }
}
