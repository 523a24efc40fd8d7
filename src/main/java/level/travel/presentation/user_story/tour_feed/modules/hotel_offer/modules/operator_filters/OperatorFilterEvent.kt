/*
 * Defines the inputs the operator filter view model handles: setup, updates from outside, user
 * toggles, confirm, close and restoring saved data.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters

import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.presentation.components.view_model.NavigationAction

internal sealed class OperatorFilterEvent : NavigationAction {
    object ApplyEvent : OperatorFilterEvent()
    object CloseEvent : OperatorFilterEvent()
    /**
     * Index into the list sorted by minimum price, not the order the filters arrived in.
     */
    class ToggleEvent(val index: Int) : OperatorFilterEvent()
    class InitEvent(
        val filters: List<OfferOperatorFilterDto>,
        val isFinal: Boolean
    ) : OperatorFilterEvent()
    class FiltersChangedEvent(
        val filters: List<OfferOperatorFilterDto>
    ) : OperatorFilterEvent()
    class FinalChangedEvent(
        val isFinal: Boolean
    ) : OperatorFilterEvent()

    /**
     * Republishes the filters and flag kept in saved state, if both are present.
     */
    object RestoreEvent : OperatorFilterEvent()
}
