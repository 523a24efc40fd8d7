/*
 * Renders hotel labels as small styled chips. HotelLabelLayout draws one chip, with background and
 * border taken from the label's style, and adds a click handler only when it can show a tooltip.
 * HotelLabels reorders a list and wraps the chips across rows. OfferLabels and OfferOtherLabels
 * stack chips vertically in their given order, with 4dp spacers between them, in a compact form.
 */
package level.travel.presentation.components.features.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import cornershape.defaultShape
import level.travel.model.dto.HotelLabelDto
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun HotelLabelLayout(
    label: HotelLabelDto,
    modifier: Modifier = Modifier,
    onClickTooltip: ((dto: HotelLabelDto) -> Unit)? = null,
    isClickEnabled: Boolean = true,
    isNeedDescriptionIcon: Boolean = true,
    dense: Boolean = false,
) {
    // A chip is clickable only if clicks are enabled, a callback exists and there is a description
    // to show; an empty description turns the click off even when a callback is passed.
    val isClickable = isClickEnabled && onClickTooltip != null && label.description.isNotEmpty()
    Box(
        modifier = modifier
            .clip(defaultShape)
            .background(
                HotelLabelBackgroundBrush(label.style)
            )
            .border(
                HotelLabelBorder(label.style),
                defaultShape
            )
            .let {
                // The modifier chain is returned unchanged when not clickable, so no click
                // handling is added.
                if (isClickable) {
                    it.clickable {
                        onClickTooltip?.invoke(label)
                    }
                } else {
                    it
                }
            }
    ) {
        // The description icon depends on isClickable, so a chip that cannot open a tooltip never
        // shows the icon, whatever isNeedDescriptionIcon says.
        LabelContent(
            label = label,
            isNeedDescriptionIcon = isNeedDescriptionIcon && isClickable,
            dense = dense
        )
    }
}

@Preview
@Composable
private fun HotelLabelLayoutPreview(
    label: HotelLabelDto,
) {
    LevelTravelTheme {
        HotelLabelLayout(
            label = label,
            onClickTooltip = {},
            isClickEnabled = true,
            isNeedDescriptionIcon = true,
        )
    }
}


@Composable
fun HotelLabels(
    labels: List<HotelLabelDto>,
    onClickTooltip: ((dto: HotelLabelDto) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    if (labels.isNotEmpty()) {
        // Styles keep the order of their first appearance; within one style titles go in descending order
        val styleOrder = labels.map { it.style }.distinct()
        val labelsOrdered =
            labels.sortedWith { o1, o2 ->
                if (o1.style == o2.style) {
                    // Comparing o2 to o1 reverses the natural String order, so "b" comes before
                    // "a".
                    o2.title.compareTo(o1.title)
                } else {
                    // Example: styles A, B, A give styleOrder [A, B]; labels (A,"x"), (B,"y"),
                    // (A,"z") sort to (A,"z"), (A,"x"), (B,"y").
                    styleOrder.indexOf(o1.style) - styleOrder.indexOf(o2.style)
                }
            }
        // Chips that do not fit on one row wrap to the next, with 4dp between chips and between
        // rows.
        FlowRow(
            mainAxisSpacing = 4.dp,
            crossAxisSpacing = 4.dp,
            modifier = modifier
        ) {
            labelsOrdered.forEach { label ->
                HotelLabelLayout(
                    label,
                    onClickTooltip = onClickTooltip
                )
            }
        }
    }
}

@Preview
@Composable
private fun HotelLabelsPreview(
    labels: List<HotelLabelDto>,
) {
    LevelTravelTheme {
        HotelLabels(
            labels = labels,
            onClickTooltip = {}
        )
    }
}

/**
 * Fixed 4dp gap placed between stacked offer labels.
 */
@Composable
private fun HotelLabelDivider() {
    Spacer(
        modifier = Modifier.size(4.dp)
    )
}

@Composable
fun OfferLabels(
    modifier: Modifier = Modifier,
    labels: List<HotelLabelDto>,
    onClickTooltip: ((dto: HotelLabelDto) -> Unit)?,
    isClickEnabled: Boolean = true,
) {
    if (labels.isNotEmpty()) {
        // Labels are right-aligned and kept in input order, with no sorting as in HotelLabels.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.End
        ) {
            labels.forEachIndexed { index, label ->
                HotelLabelLayout(
                    label,
                    onClickTooltip = onClickTooltip,
                    isClickEnabled = isClickEnabled,
                    dense = true
                )
                // The divider goes only between items, so n labels get n-1 spacers.
                if (labels.size > 1 && index != labels.size - 1) {
                    HotelLabelDivider()
                }
            }
        }
    }
}

@Composable
fun OfferOtherLabels(
    labels: List<HotelLabelDto>,
    modifier: Modifier = Modifier
) {
    if (labels.isNotEmpty()) {
        Column(
            modifier = modifier
        ) {
            // These chips never react to clicks and never show the description icon, since clicks
            // are disabled and no callback is passed.
            labels.forEachIndexed { index, label ->
                HotelLabelLayout(
                    label,
                    isClickEnabled = false,
                    isNeedDescriptionIcon = false,
                    dense = true
                )
                if (labels.size > 1 && index != labels.size - 1) {
                    HotelLabelDivider()
                }
            }
        }
    }
}
