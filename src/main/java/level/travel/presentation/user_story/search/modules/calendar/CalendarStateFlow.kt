/*
 * Exposes the period changes of the state's current view state as a flow.
 */
package level.travel.presentation.user_story.search.modules.calendar

import kotlinx.coroutines.flow.Flow
import level.travel.model.dto.search.DatesPeriodDto

fun CalendarState.periodFlow(): Flow<DatesPeriodDto> = viewState.periodFlow
