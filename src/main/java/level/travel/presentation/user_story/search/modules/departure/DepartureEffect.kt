/*
 * Declares the one-shot result the departure screen emits when a departure is picked, carrying the
 * current tour request and that departure.
 */
package level.travel.presentation.user_story.search.modules.departure

import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationState

sealed class DepartureEffect: NavigationState {
    class DepartureSelected(
        val tourRequest: TourRequestPlainObject,
        val departure: ClientDepartureDto
    ): DepartureEffect()
}
