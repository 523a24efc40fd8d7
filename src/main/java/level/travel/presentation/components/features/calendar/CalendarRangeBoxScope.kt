/*
 * A BoxScope that forwards every BoxScope member to the wrapped scope, and adds a range's dates,
 * offsets, week index and bounds.
 */
package level.travel.presentation.components.features.calendar

import androidx.compose.foundation.layout.BoxScope
import org.joda.time.LocalDate

internal class CalendarRangeBoxScope(
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val startOffset: Int,
    val endOffset: Int,
    val weekIndex: Int,
    val rangeStart: Int,
    val rangeEnd: Int,
    private val boxScope: BoxScope,
) : BoxScope by boxScope
