/*
 * Per-day calendar cell data: its date, whether it can be picked, departure or arrival range
 * membership, and its modifier.
 */
package level.travel.presentation.components.features.calendar

import androidx.compose.ui.Modifier
import org.joda.time.LocalDate

class CalendarDayState(
    val date: LocalDate?,
    val isSelectable: Boolean,
    val isInDepartureRange: Boolean,
    val isInArrivalRange: Boolean,
    val dayModifier: Modifier,
)
