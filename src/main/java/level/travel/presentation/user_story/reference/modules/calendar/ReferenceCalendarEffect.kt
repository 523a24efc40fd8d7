/*
 * Declares the single navigation effect, which carries an applied date selection as an ElroLiaDto.
 */
package level.travel.presentation.user_story.reference.modules.calendar

import level.travel.model.dto.ElroLiaDto
import level.travel.presentation.components.view_model.NavigationState

sealed class ReferenceCalendarEffect : NavigationState {
    class ApplyDates(
        val dates: ElroLiaDto
    ) : ReferenceCalendarEffect()
}
