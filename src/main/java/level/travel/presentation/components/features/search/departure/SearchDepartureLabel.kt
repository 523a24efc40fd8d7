/*
 * Renders the departure label as one Text, with a tinted icon in the secondary color placed inline
 * after the string, and draws nothing when the text is null.
 */
package level.travel.presentation.components.features.search.departure

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.utils.InlineFactory

@Composable
fun SearchDepartureLabel(text: String?, modifier: Modifier = Modifier) {
    // A null text returns before anything is emitted, so the label takes no space at all.
    val fullText = text ?: return
    // The factory yields a key and inline content pair: the key tags the placeholder below, and
    // the whole pair becomes the inlineContent map.
    val departureIcon = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_search_departure,
        colorId = R.color.color_secondary,
        size = 20.sp,
        modifier = Modifier.padding(top = 2.dp)
    )
    Text(
        text = buildAnnotatedString {
            append(fullText)
            // Icon is placed right after the label text
            appendInlineContent(departureIcon.first, "[icon]")
        },
        modifier = modifier,
        inlineContent = mapOf(departureIcon),
        style = MaterialTheme.typography.subtitle1.copy(fontSize = 16.sp)
    )
}
