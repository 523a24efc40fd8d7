/*
 * One-off result the adults-and-kids view model emits on apply, pairing the tour request the
 * screen was opened with and the chosen adults and kids.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids

import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationState

sealed class AdultsAndKidsEffect : NavigationState {

    class Apply(
        val tourRequest: TourRequestPlainObject,
        val adultsAndKids: AdultsAndKidsDto,
    ) : AdultsAndKidsEffect()
}
