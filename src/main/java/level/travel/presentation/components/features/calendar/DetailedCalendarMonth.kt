/*
 * Renders one month of a date-range calendar in Compose. DetailedCalendarMonth splits the
 * available width into seven equal cells and stacks the month title, the weekday labels and a day
 * grid. The grid is a list of day numbers padded with nulls and chunked into weeks. It goes
 * through the shared DetailedCalendarDays loop, which reads the departure and arrival flows from
 * CalendarViewState, works out each cell's range flags, selectability and absolute position, and
 * hands them to a per-cell lambda. That loop runs twice inside one Box: first for empty clickable
 * boxes that forward to state.onCalendarDateClick, then, after an overlay, for the visible numbers
 * and close icons.
 */
package level.travel.presentation.components.features.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import dateformat.FormatFactoryJoda
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import level.travel.R
import level.travel.presentation.components.features.search.calendar.CalendarListener
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.extensions.countDaysBetween
import level.travel.presentation.util.extensions.daysInMonth
import level.travel.presentation.util.extensions.isLocalDateInRange
import level.travel.presentation.util.theme.deepTeal
import level.travel.presentation.util.theme.goldAlias
import level.travel.presentation.util.theme.lightPeach
import level.travel.presentation.util.theme.periwinkle
import level.travel.presentation.util.theme.pinkTint
import level.travel.presentation.util.theme.softGold
import level.travel.presentation.util.theme.softGoldAlt
import org.joda.time.LocalDate
import org.joda.time.YearMonth

/**
 * Joda day-of-week numbers run from Monday as 1 to Sunday as 7, so 6..7 marks Saturday and Sunday.
 */
private val weekDayRange = 1..7
private val weekendRange = 6..7

/**
 * Shared grid loop: for every cell it resolves the date, both range flags and whether the date can
 * be picked, then calls dayContent with a modifier that places the cell absolutely inside the
 * parent Box.
 */
@Composable
private fun DetailedCalendarDays(
    state: CalendarViewState,
    yearMonth: YearMonth,
    chunkedCells: ImmutableList<List<Int?>>,
    cellSize: Dp,
    dayContent: @Composable CalendarDayState.() -> Unit,
) {
    // Collecting the flows here makes each caller recompose when any range bound or chosen date
    // changes.
    val departureStartDate by state.departureStartDate.collectAsState()
    val departureEndDate by state.departureEndDate.collectAsState()
    val arrivalStartDate by state.arrivalStartDate.collectAsState()
    val arrivalEndDate by state.arrivalEndDate.collectAsState()
    val departureDate by state.departureDate.collectAsState()
    val arrivalDate by state.arrivalDate.collectAsState()

    chunkedCells.forEachIndexed { rowIndex, row ->
        row.forEachIndexed { columnIndex, day ->
            val date = day?.let(yearMonth::toLocalDate)
            val isInDepartureRange = isLocalDateInRange(date, departureStartDate, departureEndDate)
            val isInArrivalRange = isLocalDateInRange(date, arrivalStartDate, arrivalEndDate)
            // While only the departure is chosen, the arrival has to be at most 30 days after it
            val isSelectable = if (date != null && !isInDepartureRange && !isInArrivalRange &&
                date >= state.minDate && date <= state.maxDate
            ) {
                if (departureDate != null && arrivalDate == null) {
                    date.countDaysBetween(departureDate!!) <= 30
                } else {
                    // Before any date is picked, or once both are, every in-bounds date outside
                    // the two ranges stays selectable.
                    true
                }
            } else {
                false
            }

            // Placement example: column 3, row 2 with 48dp cells gives start 144dp and top 100dp,
            // because each row adds a 2dp gap.
            dayContent(
                CalendarDayState(
                    date = date,
                    isInDepartureRange = isInDepartureRange,
                    isInArrivalRange = isInArrivalRange,
                    isSelectable = isSelectable,
                    dayModifier = Modifier
                        .padding(
                            start = columnIndex * cellSize,
                            top = (2.dp + cellSize) * rowIndex,
                        )
                        .size(cellSize),
                ),
            )
        }
    }
}

/**
 * Builds the week grid and layers three passes in one Box, with later children drawn over earlier
 * ones.
 */
@Composable
private fun DetailedCalendarDays(
    yearMonth: YearMonth,
    cellSize: Dp,
    state: CalendarViewState,
    callbacks: CalendarListener,
    modifier: Modifier = Modifier,
) {
    // Weeks run Monday to Sunday, so a month whose first day is a Wednesday (Joda day 3) gets two
    // leading nulls before day 1.
    val daysInMonth = yearMonth.daysInMonth()
    // Empty cells before the first day so that the month starts on its weekday
    val leadingEmptyCells = yearMonth.toLocalDate(1).dayOfWeek - 1
    val trailingEmptyCells = (7 - (daysInMonth + leadingEmptyCells)) % 7
    // The row count of these chunks of seven is also passed on as totalWeeks.
    val cells = ((0 until leadingEmptyCells).map { null } + (1..daysInMonth).toList() +
            (0 until trailingEmptyCells).map { null }).chunked(7)
    Box(modifier = modifier) {
        DetailedCalendarDays(
            state = state,
            yearMonth = yearMonth,
            chunkedCells = cells.toImmutableList(),
            cellSize = cellSize,
        ) {
            // Only selectable real days get a click target; other cells emit nothing in this pass.
            if (isSelectable && date != null) {
                Box(modifier = dayModifier.noRippleClickable {
                    state.onCalendarDateClick(date, callbacks)
                })
            }
        }

        // Drawn between the click targets and the numbers; its date-range move is wired to
        // callbacks.onReset.
        DetailedCalendarMonthOverlay(
            state = state,
            cellSize = cellSize,
            totalWeeks = cells.size,
            yearMonth = yearMonth,
            onMoveDateRange = callbacks::onReset,
            callbacks = callbacks
        )

        // The second pass over the same cells draws the numbers and close icons; a close tap
        // passes that cell's date to state.adjustMonthOnSelect.
        DetailedCalendarDayValues(
            state = state,
            yearMonth = yearMonth,
            chunkedCells = cells.toImmutableList(),
            cellSize = cellSize
        ) {
            state.adjustMonthOnSelect(it)
        }
    }
}

@Composable
fun DetailedCalendarMonth(
    yearMonth: YearMonth,
    state: CalendarViewState,
    callbacks: CalendarListener,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes maxWidth, so the cell size follows the width the caller gives.
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // One seventh of the width, for example 336dp gives 48dp cells. Weekday labels and day
        // cells both use it, so their columns line up.
        val rowHeader = maxWidth.div(7)
        val padding = 2.dp

        Column {
            DetailedCalendarMonthHeader(
                yearMonth = yearMonth,
                modifier = Modifier
                    .padding(start = padding)
                    .fillMaxWidth(),
            )

            DetailedCalendarWeekDays(
                cellSize = rowHeader,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
            )

            DetailedCalendarDays(
                yearMonth,
                rowHeader,
                state,
                callbacks,
                Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun DetailedCalendarMonthHeader(
    yearMonth: YearMonth,
    modifier: Modifier = Modifier,
) {
    // Joda months run from 1 to 12, so the index into the months array is shifted down by one.
    val title = stringArrayResource(R.array.months)[yearMonth.monthOfYear - 1]

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.h2
        )
    }
}

@Composable
private fun DetailedCalendarWeekDays(
    cellSize: Dp,
    modifier: Modifier = Modifier,
) {
    // Each label comes from a date in the current week moved to that weekday, formatted with
    // FormatFactoryJoda.E and upper-cased.
    val items = weekDayRange.map {
        val date = LocalDate.now().withDayOfWeek(it)

        val title = FormatFactoryJoda.E.print(date).uppercase()
        val isWeekend = it in weekendRange

        // Saturday and Sunday get lightPeach; other days get goldAlias.
        title to if (isWeekend) lightPeach else goldAlias
    }

    Row(
        modifier = modifier,
    ) {
        // Each label is cellSize wide, so it sits over its grid column.
        items.forEach { (day, color) ->
            Text(
                text = day,
                modifier = Modifier.width(cellSize),
                style = MaterialTheme.typography.body2.copy(
                    color = color,
                    fontSize = 9.sp,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}

/**
 * Visible pass of the grid: picks the close-icon tint, text color and font weight of each cell
 * from the range flags and the chosen dates.
 */
@Composable
private fun DetailedCalendarDayValues(
    state: CalendarViewState,
    yearMonth: YearMonth,
    chunkedCells: ImmutableList<List<Int?>>,
    cellSize: Dp,
    onClickDelete: (LocalDate) -> Unit
) {
    val departureDate by state.departureDate.collectAsState()
    val arrivalDate by state.arrivalDate.collectAsState()
    val departureStartDate by state.departureStartDate.collectAsState()
    val arrivalEndDate by state.arrivalEndDate.collectAsState()

    DetailedCalendarDays(
        state = state,
        yearMonth = yearMonth,
        chunkedCells = chunkedCells,
        cellSize = cellSize,
    ) {
        // The chosen departure and arrival days get no close icon. Other range days get a tint,
        // and departure wins when a date lies in both ranges.
        val rangeColor = if (date == null || date == departureDate ||
            date == arrivalDate
        ) null
        else {
            when {
                isInDepartureRange -> pinkTint
                isInArrivalRange -> periwinkle
                else -> null
            }
        }

        // The first match wins: range days are deepTeal, then unselectable days are softGoldAlt. A
        // selectable day turns LightGray only when both dates are set and it lies outside
        // departureStartDate..arrivalEndDate.
        val textColor = when {
            isInDepartureRange || isInArrivalRange -> deepTeal
            !isSelectable -> softGoldAlt
            departureDate == null -> softGold
            isLocalDateInRange(date, departureStartDate, arrivalEndDate) -> softGold
            arrivalDate == null -> softGold
            else -> Color.LightGray
        }

        val fontWeight = when {
            isInDepartureRange || isInArrivalRange -> FontWeight.Bold
            // Today is bold even outside a range.
            date == state.currentDate -> FontWeight.Bold
            else -> FontWeight.Medium
        }

        // The close icon appears only when rangeColor is set, which needs a non-null date, so the
        // date!! runs only for real days.
        DetailedCalendarDay(
            date = date,
            closeIconColor = rangeColor,
            textColor = textColor,
            fontWeight = fontWeight,
            onClickDelete = {
                onClickDelete(date!!)
            },
            modifier = dayModifier,
        )
    }
}

/**
 * One cell: a centered day number for a real date and, when a tint is given, a small close icon
 * near the top.
 */
@Composable
private fun DetailedCalendarDay(
    date: LocalDate?,
    closeIconColor: Color?,
    textColor: Color,
    fontWeight: FontWeight,
    onClickDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        if (date != null) {
            Text(
                text = date.dayOfMonth.toString(),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.body1.copy(
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = fontWeight
                ),
            )
        }

        if (closeIconColor != null) {
            // The icon takes its own taps without a ripple and has no content description.
            Icon(
                painter = painterResource(R.drawable.ic_close_broad),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 5.5.dp)
                    .size(8.dp)
                    .noRippleClickable(onClickDelete),
                tint = closeIconColor
            )
        }
    }
}
