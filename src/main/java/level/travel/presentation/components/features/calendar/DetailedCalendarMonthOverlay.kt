/*
 * Draws Compose overlays on top of one month of a calendar grid: a filled band between the
 * departure and return windows, and for each window an outlined range with a header tab, plus
 * icons and drag handles. DetailedCalendarMonthOverlay reads the date and search-type flows of
 * CalendarViewState and passes each pair of set dates to one of two range renderers. Both
 * renderers hand the geometry to CalendarBaseDateOverlay, which clips the range to the month,
 * splits it into one box per week row and runs their content once per row inside a
 * CalendarRangeBoxScope. Taps on a plus icon go to CalendarListener and then raise the matching
 * offset in the state. Horizontal drags on a handle become whole-cell steps passed to
 * state.shiftToDate or state.shiftFromDate.
 */
package level.travel.presentation.components.features.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import cornershape.dpCornersShape
import kotlin.math.ceil
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.model.enums.search.CalendarDateClick
import level.travel.presentation.components.features.search.calendar.CalendarListener
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.extensions.daysInMonth
import level.travel.presentation.util.extensions.toYearMonth
import level.travel.presentation.util.theme.accentCoral
import level.travel.presentation.util.theme.butterYellow
import level.travel.presentation.util.theme.frostBlue
import level.travel.presentation.util.theme.ivory
import level.travel.presentation.util.theme.lavender
import level.travel.presentation.util.theme.goldLight
import level.travel.presentation.util.theme.oliveGreen
import level.travel.presentation.util.theme.pinkTint
import level.travel.presentation.util.theme.slateBlue
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import shapes.ArrowBoxShape

/**
 * This 8dp is used three ways: as the inset of the background band next to a single-day window, as
 * the width of the arrow tips on a selected range, and as the sideways shift of a plus icon onto
 * such a tip.
 */
private val overlayPadding = 8.dp
/**
 * Each overlay draws only the part of a range that has an end in yearMonth. A range that starts in
 * one month and ends in the next is drawn, clipped, in both months.
 */
@Composable
fun DetailedCalendarMonthOverlay(
    state: CalendarViewState,
    cellSize: Dp,
    totalWeeks: Int,
    yearMonth: YearMonth,
    onMoveDateRange: () -> Unit,
    callbacks: CalendarListener,
) {
    val departureStartDate by state.departureStartDate.collectAsState()
    val departureEndDate by state.departureEndDate.collectAsState()
    val arrivalStartDate by state.arrivalStartDate.collectAsState()
    val arrivalEndDate by state.arrivalEndDate.collectAsState()
    val requestType by state.searchType.collectAsState()

    // The band is emitted first, so the selected ranges emitted after it are drawn on top. Because
    // also returns its receiver, the lavender fallback runs only when arrivalStartDate is null. It
    // then shades the 30 days after the departure window ends: a window ending on 10 March shades
    // up to 9 April.
    departureEndDate?.also { departureTo ->
        arrivalStartDate?.also { arrivalFrom ->
            CalendarDateRangeBackgroundOverlay(
                state,
                departureTo,
                arrivalFrom,
                yearMonth,
                cellSize,
                totalWeeks,
                accentCoral
            )
        } ?: CalendarDateRangeBackgroundOverlay(
            state,
            departureTo,
            departureTo.plusDays(30),
            yearMonth,
            cellSize,
            totalWeeks,
            lavender
        )
    }

    // The departure outline is drawn only when both of its ends are set. Each plus icon reports
    // FromMinus or FromPlus first and then adds one to the matching departure offset. onMoveRange
    // is remembered against state and onMoveDateRange, so the same lambda is passed while those
    // two are unchanged.
    departureStartDate?.also { departureFrom ->
        departureEndDate?.also { departureTo ->
            CalendarSelectedDateRangeOverlay(
                startDate = departureFrom,
                endDate = departureTo,
                yearMonth = yearMonth,
                cellSize = cellSize,
                totalWeeks = totalWeeks,
                backgroundColor = slateBlue,
                borderColor = frostBlue,
                headerText = when (requestType) {
                    // This when is used as an expression and has no else branch, so it must cover
                    // every SearchType value to compile.
                    SearchType.PACKAGE -> stringResource(R.string.search_departure_header)
                    SearchType.HOTEL -> stringResource(R.string.search_check_in_text)
                },
                headerTextColor = ivory,
                iconColor = butterYellow,
                onClickIncreaseStart = {
                    callbacks.onDateClick(CalendarDateClick.FromMinus)
                    state.departureStartOffset.value++
                },
                onClickIncreaseEnd = {
                    callbacks.onDateClick(CalendarDateClick.FromPlus)
                    state.departureEndOffset.value++
                },
                onMoveRange = remember(state, onMoveDateRange) { { i: Int -> state.shiftToDate(i, onMoveDateRange) } },
                canAddToStart = state.canAddDepartureStart.collectAsState().value,
                canAddToEnd = state.canAddDepartureEnd.collectAsState().value
            )
        }
    }

    // The return window works the same way as the departure window, but uses the To clicks, the
    // arrival offsets and shiftFromDate.
    arrivalStartDate?.also { arrivalFrom ->
        arrivalEndDate?.also { arrivalTo ->
            CalendarSelectedDateRangeOverlay(
                startDate = arrivalFrom,
                endDate = arrivalTo,
                yearMonth = yearMonth,
                cellSize = cellSize,
                totalWeeks = totalWeeks,
                backgroundColor = pinkTint,
                borderColor = oliveGreen,
                headerText = when (requestType) {
                    SearchType.PACKAGE -> stringResource(R.string.search_return_header)
                    SearchType.HOTEL -> stringResource(R.string.search_check_out_text)
                },
                headerTextColor = Color.White,
                iconColor = goldLight,
                onClickIncreaseStart = {
                    callbacks.onDateClick(CalendarDateClick.ToMinus)
                    state.arrivalStartOffset.value++
                },
                onClickIncreaseEnd = {
                    callbacks.onDateClick(CalendarDateClick.ToPlus)
                    state.arrivalEndOffset.value++
                },
                onMoveRange = remember(state, onMoveDateRange) { { i: Int -> state.shiftFromDate(i, onMoveDateRange) } },
                canAddToStart = state.canAddArrivalStart.collectAsState().value,
                canAddToEnd = state.canAddArrivalEnd.collectAsState().value
            )

        }
    }
}

/**
 * Lays out a range as one box per week row inside a Box. Each box is placed by padding at column ×
 * cellSize and row × (cellSize + 2dp), and is as wide as the columns it covers. An end outside
 * yearMonth becomes null. The range is then taken to run from row 0, or to row totalWeeks - 1, and
 * from the column of the month's first day, or to the column of its last day.
 */
@Composable
private fun CalendarBaseDateOverlay(
    startDate: LocalDate,
    endDate: LocalDate,
    yearMonth: YearMonth,
    cellSize: Dp,
    totalWeeks: Int,
    modifier: Modifier = Modifier,
    content: @Composable (CalendarRangeBoxScope.() -> Unit),
) {
    val from = startDate.takeIf { yearMonth == it.toYearMonth() }
    val to = endDate.takeIf { yearMonth == it.toYearMonth() }
    // When neither end falls in this month, nothing is emitted, not even the outer Box.
    if (from == null && to == null) return
    // Week rows of the month covered by the range
    val rangeStart = from
        ?.let { (it.dayOfMonth - it.dayOfWeek + 1L).coerceAtLeast(1L) }
        ?.let { it - 1 }
        ?.div(7.0)
        ?.let { ceil(it).toInt() }
        ?: 0
    // This uses the same arithmetic as rangeStart. It takes the day of month of the date's Monday,
    // clamps it to 1, then computes ceil((monday - 1) / 7). Example for a month whose 1st is a
    // Wednesday: Friday the 10th has Monday the 6th, and ceil(5/7) = 1, the second row. Friday the
    // 3rd gives 3 - 5 + 1 = -1, clamped to 1, and ceil(0) = 0, the first row.
    val rangeEnd = to
        ?.let { (it.dayOfMonth - it.dayOfWeek + 1L).coerceAtLeast(1L) }
        ?.let { it - 1 }
        ?.div(7.0)
        ?.let { ceil(it).toInt() }
        ?: totalWeeks - 1
    // Columns run from 0 for Monday to 6 for Sunday, because Joda's dayOfWeek counts 1 to 7
    // starting on Monday.
    val startOffset = from
        ?.let { it.dayOfWeek - 1 }
        ?: (yearMonth.toLocalDate(1).dayOfWeek - 1)
    val endOffset = to
        ?.let { it.dayOfWeek - 1 }
        ?: (yearMonth.daysInMonth().let { yearMonth.toLocalDate(it).dayOfWeek } - 1)

    // Example for the same month, from Friday the 10th (row 1, column 4) to Tuesday the 21st (row
    // 3, column 1): row 1 covers columns 4–6, row 2 covers 0–6, and row 3 covers 0–1.
    Box(modifier = modifier) {
        (rangeStart..rangeEnd).forEach { weekIndex ->
            val weekStart = if (weekIndex == rangeStart) startOffset else 0
            val weekEnd = if (weekIndex == rangeEnd) endOffset else 6
            // Row tops step by cellSize plus 2dp, so successive row boxes have 2dp gaps between
            // them.
            Box(
                modifier = Modifier
                    .padding(
                        start = weekStart * cellSize,
                        top = weekIndex * (cellSize + 2.dp)
                    )
                    .size(
                        width = cellSize * (weekEnd - weekStart + 1),
                        height = cellSize
                    )
            ) {
                // The scope is built from the in-month ends (null where an end lies outside
                // yearMonth), the row's first and last column, the row index, the first and last
                // row of the range, and this row's BoxScope. Content uses that BoxScope for align.
                content(
                    CalendarRangeBoxScope(from, to, weekStart, weekEnd, weekIndex, rangeStart, rangeEnd, this)
                )
            }
        }
    }
}

/**
 * Fills every row of the range with one plain colour, with no border or controls.
 */
@Composable
private fun CalendarDateRangeBackgroundOverlay(
    state: CalendarViewState,
    startDate: LocalDate,
    endDate: LocalDate,
    yearMonth: YearMonth,
    cellSize: Dp,
    totalWeeks: Int,
    color: Color,
) {
    val departureDate by state.departureDate.collectAsState()
    val arrivalDate by state.arrivalDate.collectAsState()
    val departureStartDate by state.departureStartDate.collectAsState()
    val departureEndDate by state.departureEndDate.collectAsState()
    val arrivalStartDate by state.arrivalStartDate.collectAsState()
    val arrivalEndDate by state.arrivalEndDate.collectAsState()
    CalendarBaseDateOverlay(
        startDate,
        endDate,
        yearMonth,
        cellSize,
        totalWeeks
    ) {
        // Two nulls also compare equal, so departureDate alone decides this case when the window
        // ends are unset. When both ends are set, the window must also be a single day.
        val depSelected = departureDate != null && departureStartDate == departureEndDate

        val retSelected = arrivalDate != null && arrivalStartDate == arrivalEndDate

        // The 8dp inset applies only on the row that holds a real start date inside this month.
        // The end inset applies only on the row that holds a real end date inside this month.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (depSelected && weekIndex == rangeStart && this.startDate != null)
                        Modifier.padding(start = overlayPadding)
                    else
                        Modifier
                )
                .then(
                    if (retSelected && weekIndex == rangeEnd && this.endDate != null)
                        Modifier.padding(end = overlayPadding)
                    else
                        Modifier
                )
                .background(color = color)
        )
    }
}

/**
 * Draws a shaped and outlined range with a header tab over its start, plus icons at its in-month
 * ends and drag handles between cells. Dp values are turned into pixels here once, because the
 * drawing and gesture code work in pixels.
 */
@Composable
private fun CalendarSelectedDateRangeOverlay(
    startDate: LocalDate,
    endDate: LocalDate,
    yearMonth: YearMonth,
    cellSize: Dp,
    totalWeeks: Int,
    backgroundColor: Color,
    borderColor: Color,
    headerText: String,
    headerTextColor: Color,
    iconColor: Color,
    onClickIncreaseStart: () -> Unit,
    onClickIncreaseEnd: () -> Unit,
    onMoveRange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    canAddToStart: Boolean = true,
    canAddToEnd: Boolean = true,
) {
    val angleWidth = with(LocalDensity.current) { overlayPadding.toPx() }
    val strokeWidth = with(LocalDensity.current) { 1.dp.toPx() }
    val cellSizePx = with(LocalDensity.current) { cellSize.toPx() }
    // There is one drag accumulator per overlay, shared by every handle in every row. It is
    // cleared after each step and at the end of each drag.
    var totalDragOffset by remember { mutableStateOf(0f) }
    CalendarBaseDateOverlay(
        startDate,
        endDate,
        yearMonth,
        cellSize,
        totalWeeks,
        modifier
    ) {
        // startOffset can be non-zero only on the first row. When the start lies before this
        // month, that row is row 0 and the weekIndex check fails. So a left tip appears only on
        // the row holding a real start date that is not a Monday, and only while canAddToStart is
        // true. The right tip mirrors this at a real end date that is not a Sunday.
        val hasLeftAngle = canAddToStart && startOffset != 0 && (this.startDate != null || weekIndex != 0)
        val hasRightAngle = canAddToEnd && endOffset != 6 && (this.endDate != null || weekIndex != totalWeeks - 1)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    backgroundColor,
                    shape = ArrowBoxShape(hasLeftAngle, hasRightAngle, angleWidth)
                )
                .drawBehind {
                    // Side borders are drawn only at real ends inside this month, so a row that
                    // continues elsewhere stays open on that side.
                    drawRangeBorder(
                        showLeftBorder = weekIndex == rangeStart && this@CalendarBaseDateOverlay.startDate != null,
                        showRightBorder = weekIndex == rangeEnd && this@CalendarBaseDateOverlay.endDate != null,
                        hasLeftAngle = hasLeftAngle,
                        hasRightAngle = hasRightAngle,
                        angleWidth = angleWidth,
                        strokeWidth = strokeWidth,
                        borderColor = borderColor
                    )
                }
        )
        // The header tab is offset 14dp upward, which places it fully above the row box. It
        // appears only on the row where the range really starts.
        if (this.startDate != null && weekIndex == rangeStart) {
            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .offset(y = -14.dp)
                    .height(14.dp)
                    .background(borderColor, shape = dpCornersShape(4f, 4f))
                    .padding(horizontal = 4.dp)
            ) {
                Text(
                    text = headerText,
                    style = MaterialTheme.typography.body2.copy(color = headerTextColor, fontSize = 9.sp)
                )
            }
            // The start plus icon sits inside the header branch, so it appears only on the start
            // row. When that row has a tip, the icon moves left by overlayPadding onto it.
            if (canAddToStart) {
                Icon(
                    painter = painterResource(R.drawable.ic_plus_broad),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .then(
                            if (hasLeftAngle)
                                Modifier.offset(x = -overlayPadding)
                            else
                                Modifier
                        )
                        .noRippleClickable(onClickIncreaseStart)
                        .padding(4.dp)
                        .size(8.dp),
                    tint = iconColor
                )
            }
        }
        // The end plus icon is placed the same way at the real end row, moving right onto the tip
        // when there is one.
        if (canAddToEnd && this.endDate != null && weekIndex == rangeEnd) {
            Icon(
                painter = painterResource(R.drawable.ic_plus_broad),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .then(
                        if (hasRightAngle)
                            Modifier.offset(x = overlayPadding)
                        else
                            Modifier
                    )
                    .noRippleClickable(onClickIncreaseEnd)
                    .padding(4.dp)
                    .size(8.dp),
                tint = iconColor
            )
        }
        // Each boundary between adjacent cells of this row gets one handle. A row covering columns
        // 2 to 5 gets 3 handles, at 1, 2 and 3 cells from its left edge. A one-cell row gets none.
        repeat(endOffset - startOffset) {
            val padding = cellSize * (it + 1)
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = padding - 4.dp)
                    .pointerInput(Unit) {
                        // Horizontal movement is summed until it reaches one cell in either
                        // direction, and then becomes one step. With 40px cells, a 100px drag to
                        // the right in small moves gives two +1 steps. The last 20px are dropped
                        // when the drag ends.
                        detectDragGestures(
                            onDragEnd = { totalDragOffset = 0f },
                            onDrag = { change, difference ->
                                change.consume()
                                totalDragOffset += difference.x
                                if (totalDragOffset >= cellSizePx) {
                                    // Resetting to zero, instead of subtracting one cell, drops
                                    // the excess. A single 90px move with 40px cells gives one
                                    // step, not two.
                                    totalDragOffset = 0f
                                    onMoveRange(+1)
                                } else if (totalDragOffset <= -cellSizePx) {
                                    totalDragOffset = 0f
                                    onMoveRange(-1)
                                }
                            }
                        )
                    }
                    .padding(4.dp)
                    .size(8.dp)
                    .rotate(90f),
                tint = iconColor,
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null
            )
        }
    }
}

// Outline of a week segment; the side borders are drawn as arrows when an angle is requested.
private fun DrawScope.drawRangeBorder(
    showLeftBorder: Boolean,
    showRightBorder: Boolean,
    hasLeftAngle: Boolean,
    hasRightAngle: Boolean,
    angleWidth: Float,
    strokeWidth: Float,
    borderColor: Color,
) {
    // The arrow lines reach x = -angleWidth, which is outside the box. drawBehind does not clip to
    // the bounds, so they stay visible, meeting at half the height.
    if (showLeftBorder) {
        if (hasLeftAngle) {
            drawLine(
                color = borderColor,
                strokeWidth = strokeWidth,
                start = Offset(0f, 0f),
                end = Offset(-angleWidth, size.height / 2)
            )
            drawLine(
                color = borderColor,
                strokeWidth = strokeWidth,
                start = Offset(-angleWidth, size.height / 2),
                end = Offset(0f, size.height)
            )
        } else {
            drawLine(
                color = borderColor,
                strokeWidth = strokeWidth,
                start = Offset(0f, 0f),
                end = Offset(0f, size.height)
            )
        }
    }
    // The bottom edge is drawn on every row, whatever the side flags are.
    drawLine(
        color = borderColor,
        strokeWidth = strokeWidth,
        start = Offset(0f, size.height),
        end = Offset(size.width, size.height)
    )
    // This mirrors the left side, with the tip at size.width + angleWidth.
    if (showRightBorder) {
        if (hasRightAngle) {
            drawLine(
                color = borderColor,
                strokeWidth = strokeWidth,
                start = Offset(size.width, size.height),
                end = Offset(size.width + angleWidth, size.height / 2)
            )
            drawLine(
                color = borderColor,
                strokeWidth = strokeWidth,
                start = Offset(size.width + angleWidth, size.height / 2),
                end = Offset(size.width, 0f)
            )
        } else {
            drawLine(
                color = borderColor,
                strokeWidth = strokeWidth,
                start = Offset(size.width, size.height),
                end = Offset(size.width, 0f)
            )
        }
    }
    // The top edge is also drawn on every row, which closes the outline between the sides.
    drawLine(
        color = borderColor,
        strokeWidth = strokeWidth,
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f)
    )
}
