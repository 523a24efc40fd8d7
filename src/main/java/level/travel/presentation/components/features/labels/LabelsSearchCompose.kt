/*
 * Shows a hotel label in search results as a full-width box with centered content and a background
 * brush chosen by the label's style. A null label renders nothing. Taps reach the tooltip callback
 * only when the label's description is non-empty.
 */
package level.travel.presentation.components.features.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import level.travel.model.dto.HotelLabelDto

@Composable
fun SearchLabelContent(
    label: HotelLabelDto?,
    onClickTooltip: ((HotelLabelDto?) -> Unit)?,
) {
    if (label != null) {
        // Past the null check, label is known to be non-null, so the non-null SearchLabelLayout
        // overload can take it.
        SearchLabelLayout(label = label, onClickTooltip = onClickTooltip)
    }
}

@Composable
fun SearchLabelLayout(
    label: HotelLabelDto,
    onClickTooltip: ((HotelLabelDto?) -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush = HotelLabelBackgroundBrush(label.style))
            .clickable(label.description.length > 0) {
                onClickTooltip?.invoke(label)
            },
        contentAlignment = Alignment.Center,
    ) {
        LabelContent(label)
    }
}
