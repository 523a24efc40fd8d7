/*
 * Builds one line of text showing a calendar icon and the month, an arrow, then a nights icon and
 * the nights range. Each icon pair's id goes into the annotated string, and the same pairs form
 * inlineContent, so every placeholder finds its icon.
 */
package level.travel.presentation.components.features.search.nigths

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.utils.InlineFactory

@Composable
fun SearchNightsLabel(
    month: String,
    minNights: Int,
    maxNights: Int,
    modifier: Modifier= Modifier
) {
    // Only the calendar icon reads this; the other two icons repeat 20.sp, so changing it resizes
    // just one icon.
    val textSize = 20.sp

    val icCalendar = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_calendar,
        colorId = R.color.blackbase,
        size = textSize,
        modifier = Modifier.padding(top = 1.dp),
        name = "inlineCalendar"
    )

    // The arrow is tinted with the hint colour and given more top padding than the two black
    // icons.
    val icArrow = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_short_arrow_right,
        colorId = R.color.color_text_hint,
        size = 20.sp,
        modifier = Modifier.padding(top = 7.dp),
        name = "inlineArrow"
    )

    val icNights = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_search_nights,
        colorId = R.color.blackbase,
        size = 20.sp,
        modifier = Modifier.padding(top = 1.dp),
        name = "inlineNights"
    )

    // minNights and maxNights fill the resource's format arguments in that order.
    val intervalText = stringResource(
        R.string.search_nights_interval_text,
        minNights,
        maxNights
    )

    Text(
        text = buildAnnotatedString {
            // Each first element is an icon's id, which must match a key in the inlineContent map
            // for that icon to be drawn.
            appendInlineContent(icCalendar.first)
            append(' ')
            append(month)
            append(' ')
            appendInlineContent(icArrow.first)
            append(' ')
            appendInlineContent(icNights.first)
            // No space follows the nights icon, so any gap must come from the resource text.
            append(intervalText)
        },
        inlineContent = mapOf(icCalendar, icArrow, icNights),
        modifier = modifier,
        style = MaterialTheme.typography.body1.copy(fontSize = 16.sp),
    )
}
