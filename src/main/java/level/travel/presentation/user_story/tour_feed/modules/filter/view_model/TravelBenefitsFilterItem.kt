/*
 * Wraps a travel benefits filter entry as a list item with an integer id. The name is taken from
 * the entry, the remaining fields pass through, and tooltip and tooltip action are both null.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.TravelBenefitsFilterPlainObject
import level.travel.presentation.ResourceProvider

class TravelBenefitsFilterItem(extra: TravelBenefitsFilterPlainObject, resources: ResourceProvider) :
    TorlaVelBaseItem<Int>(
        id = extra.id,
        name = extra.name,
        selected = extra.selected,
        disabled = extra.disabled,
        tooltip = null,
        tooltipAction = null,
        hotelCount = extra.hotelCount,
        minPrice = extra.minPrice,
        resources = resources
    ) {}
