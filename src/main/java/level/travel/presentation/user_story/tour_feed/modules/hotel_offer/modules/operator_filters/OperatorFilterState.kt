/*
 * Defines what the operator filter screen renders: nothing yet, or the filters with their final
 * flag.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters

import androidx.compose.runtime.MutableState
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.presentation.components.view_model.NavigationMarker

internal sealed class OperatorFilterState : NavigationMarker {
    object IdleState : OperatorFilterState()
    /**
     * Each filter sits in its own MutableState, so a toggle updates that row without a new state.
     */
    class LoadedState(
        val filters: List<MutableState<OfferOperatorFilterDto>>,
        val isFinal: Boolean
    ) : OperatorFilterState()
}
