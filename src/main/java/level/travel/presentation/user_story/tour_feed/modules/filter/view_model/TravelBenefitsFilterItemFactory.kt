/*
 * Maps a TravelBenefitsFilterPlainObject and a ResourceProvider to a TravelBenefitsFilterItem by
 * forwarding them to its constructor, with no other logic.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.TravelBenefitsFilterPlainObject
import level.travel.presentation.ResourceProvider

internal object TravelBenefitsFilterItemFactory : (TravelBenefitsFilterPlainObject, ResourceProvider) -> TravelBenefitsFilterItem
    by ::TravelBenefitsFilterItem
