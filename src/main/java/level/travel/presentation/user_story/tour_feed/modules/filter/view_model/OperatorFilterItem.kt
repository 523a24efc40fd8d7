/*
 * Wraps an operator filter entry as a list item with an integer id. The entry's name is the label,
 * selection, counts and price pass through, and tooltip fields are null.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.OperatorFilterPlainObject
import level.travel.presentation.ResourceProvider

class OperatorFilterItem(region: OperatorFilterPlainObject, resources: ResourceProvider) :
    TorlaVelBaseItem<Int>(
        id = region.id,
        name = region.name,
        selected = region.selected,
        disabled = region.disabled,
        tooltip = null,
        tooltipAction = null,
        hotelCount = region.hotelCount,
        minPrice = region.minPrice,
        resources = resources
    ) {}
