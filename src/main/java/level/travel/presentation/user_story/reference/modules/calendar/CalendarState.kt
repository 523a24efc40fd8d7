/*
 * Hands out the params' view-state period flow directly, with no mapping applied.
 */
package level.travel.presentation.user_story.reference.modules.calendar

import kotlinx.coroutines.flow.Flow
import level.travel.model.dto.search.DatesPeriodDto

internal fun CalendarParams.toDatesFlow(): Flow<DatesPeriodDto> {
    return viewState.periodFlow
}
