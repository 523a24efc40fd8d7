package level.travel.presentation.components.features.cancelation.tooltip.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeastWrapContent
import dateformat.DateFormats
import level.travel.R
import level.travel.TravelLogger
import level.travel.presentation.components.features.cancelation.tooltip.CancellationTooltipState
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.views.HorizontalSpace
import level.travel.presentation.util.theme.LevelTravelTheme
import shapes.NotchShape

/**
 * The formatted zero is compared with each box's text, so a trailing box showing this value counts
 * as empty and may move to the right-hand group.
 */
private val zeroTime = DateFormats.numberFormat().format(0L)

/**
 * Given a state, this composable draws a timeline for that tooltip.
 */
@Composable
fun CancellationTimeline(modifier: Modifier = Modifier, state: CancellationTooltipState) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
    ) {
        // Every box is pushed down by this margin, leaving a band at the top of the layout where
        // TipText draws its card.
        val tipHeight = 32.dp
        // One reference per entry, at the same index as in state.times; neighbours are linked
        // through index - 1 and index + 1, and getOrNull falls back to the parent edge at either
        // end.
        val boxRefs = Array(state.times.size) { createRef() }
        // Yields -1 when no entry has a tip; that case is handled after the boxes are placed.
        val tipIndex = state.times.indexOfFirst { it.tipText != "" }
        val patternBoxes = mutableListOf<CancellationTooltipTime>()
        val patternBoxesRight = mutableListOf<CancellationTooltipTime>()
        val normalBoxes = mutableListOf<CancellationTooltipTime>()

        // Walk from the end: trailing boxes without a tip go to the right side, the rest is split by background
        for (time in state.times.reversed()) {
            when {
                // Only holds while nothing has yet gone to the other two groups, so only an
                // unbroken run at the end of the list can land on the right side.
                patternBoxes.isEmpty() && normalBoxes.isEmpty() && time.tipText.isEmpty() &&
                    (time.plane || time.text == zeroTime || time.text == "") ->
                    patternBoxesRight.add(0, time)

                time.background != CancellationTooltipTime.Background.Hatched ->
                    normalBoxes.add(0, time)

                else -> patternBoxes.add(0, time)
            }
        }

        // Hatched boxes on the left side of the timeline
        for (index in patternBoxes.indices) {
            ImageResource(
                R.drawable.bg_cancelation_hatched,
                modifier = Modifier
                    .size(26.dp)
                    .constrainAs(boxRefs[index]) {
                        top.linkTo(parent.top, margin = tipHeight)
                        start.linkTo(boxRefs.getOrNull(index - 1)?.end ?: parent.start, margin = 1.dp)
                    }
            )
        }
        // Walks the right group from last to first, so index 0 takes the final reference. With 4
        // entries, index 0 uses boxRefs[3], whose end links to the parent end.
        patternBoxesRight.reversed().forEachIndexed { index, time ->
            val reversedIndex = state.times.size - 1 - index
            val rightRef = boxRefs[reversedIndex]
            BoxWithText(
                modifier = Modifier.constrainAs(rightRef) {
                    top.linkTo(parent.top, margin = tipHeight)
                    end.linkTo(boxRefs.getOrNull(reversedIndex + 1)?.start ?: parent.end, margin = 1.dp)
                    // The leftmost right-side box, when no colored boxes exist, is also anchored
                    // to the last hatched box (or the parent start) and stretched to fill the gap.
                    if (index == patternBoxesRight.size - 1 && normalBoxes.isEmpty()) {
                        start.linkTo(boxRefs.getOrNull(patternBoxes.size - 1)?.end ?: parent.start, margin = 1.dp)
                        width = Dimension.fillToConstraints
                    }
                },
                time = time,
            )
            // Each footer gets a fresh reference. It sits 4dp under its box, with its start at the
            // previous box's end.
            FooterRow(
                modifier = Modifier.constrainAs(createRef()) {
                    top.linkTo(rightRef.bottom, margin = 4.dp)
                    start.linkTo(boxRefs.getOrNull(reversedIndex - 1)?.end ?: parent.start, margin = 2.dp)
                },
                time
            )
        }
        // Boxes with a colored background between the hatched ones and the right side
        normalBoxes.forEachIndexed { index, time ->
            val normalIndex = patternBoxes.size + index
            val normalBoxRef = boxRefs[normalIndex]
            BoxWithText(
                modifier = Modifier.constrainAs(normalBoxRef) {
                    top.linkTo(parent.top, margin = tipHeight)
                    start.linkTo(boxRefs.getOrNull(normalIndex - 1)?.end ?: parent.start, margin = 1.dp)
                    end.linkTo(boxRefs.getOrNull(normalIndex + 1)?.start ?: parent.end, margin = 1.dp)
                    // Both sides are linked, so the width spans the space between neighbours; a
                    // box with empty text still never shrinks below its content.
                    width = if (time.text.isNotEmpty()) {
                        Dimension.fillToConstraints
                    } else {
                        Dimension.fillToConstraints.atLeastWrapContent
                    }
                },
                time = time,
            )
            FooterRow(
                modifier = Modifier.constrainAs(createRef()) {
                    top.linkTo(normalBoxRef.bottom, margin = 4.dp)
                    start.linkTo(boxRefs.getOrNull(normalIndex - 1)?.end ?: parent.start, margin = 2.dp)
                },
                time
            )
        }

        // Without a tip, the exception is only recorded, not thrown, and the timeline is drawn
        // with no tip card.
        if (tipIndex >= 0) {
            TipText(state.times[tipIndex].tipText, boxRefs[tipIndex])
        } else {
            TravelLogger.recordException(IllegalStateException("Wrong tip index for cancellation tooltip $state"))
        }
    }
}

/**
 * Wraps the timeline in the app theme on a transparent surface so it can be rendered alone.
 */
@Composable
fun CancellationTimelinePreview(state: CancellationTooltipState) {
    LevelTravelTheme {
        Surface(color = Color.Transparent) {
            Column {
                CancellationTimeline(state = state)
            }
        }
    }
}

// UI parts of the composable

/**
 * A box that represents a time interval and shows its text.
 */
@Composable
private fun BoxWithText(modifier: Modifier, time: CancellationTooltipTime) {
    // The 26dp height matches the hatched squares so all boxes line up.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .height(26.dp)
            .background(color = time.backgroundColor())
            .padding(horizontal = 8.dp)
            .let { if (time.date.isNotEmpty()) it.defaultMinSize(minWidth = if (time.plane) 50.dp else 25.dp) else it }
    ) {
        // One line only, so long text cannot grow the box taller than 26dp.
        Text(time.text, textAlign = TextAlign.Center, maxLines = 1)
    }
}

/**
 * A row displayed under a box with the date and, optionally, a plane displayed in it.
 */
@Composable
private fun FooterRow(
    modifier: Modifier,
    time: CancellationTooltipTime
) {
    Row(
        modifier = modifier
    ) {
        Text(time.date, color = colorResource(R.color.color_gray_light), fontSize = 12.sp)
        HorizontalSpace(4)
        // The icon follows the date and the 4dp space.
        if (time.plane) {
            ImageResource(R.drawable.ic_cancellation_plane)
        }
    }
}

/**
 * Declared on ConstraintLayoutScope so it can create its own reference and be constrained inside
 * the caller's layout.
 */
@Composable
private fun ConstraintLayoutScope.TipText(text: String, tipBottomRef: ConstrainedLayoutReference) {
    val textRef = createRef()
    Card(
        modifier = Modifier.constrainAs(textRef) {
            // Centered over the tipped box and pinned to the parent top, so it occupies the band
            // reserved by tipHeight.
            centerHorizontallyTo(tipBottomRef)
            top.linkTo(parent.top)
        },
        shape = NotchShape(),
        backgroundColor = Color.Transparent,
        elevation = 2.dp
    ) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = Color(0xFF17181A),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

// Maps

@Composable
fun CancellationTooltipTime.backgroundColor() = when (background) {
    // Transparent because hatched boxes draw their pattern from an image rather than a fill color.
    CancellationTooltipTime.Background.Hatched -> Color.Transparent
    CancellationTooltipTime.Background.Green -> colorResource(R.color.green_light)
    CancellationTooltipTime.Background.Cancelled -> colorResource(R.color.color_cancelled)
    CancellationTooltipTime.Background.Upcoming -> colorResource(R.color.verylightpink)
}
