/*
 * Defines the single result the operator filter screen sends out: the filter values to apply once
 * the user confirms.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters

import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.presentation.components.view_model.NavigationState

internal sealed class OperatorFilterEffect : NavigationState {
    class ApplyFiltersEffect(
        val filters: List<OfferOperatorFilterDto>
    ) : OperatorFilterEffect()
}
