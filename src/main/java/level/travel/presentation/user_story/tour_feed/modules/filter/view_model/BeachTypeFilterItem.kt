/*
 * Wraps a beach type filter entry as a list item. Its display name comes from the id's label
 * resource, while selection, disabled state, hotel count and minimum price pass through, with no
 * tooltip.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.BeachType
import level.travel.model.plain_object.BeachTypeFilterPlainObject
import level.travel.presentation.ResourceProvider

class BeachTypeFilterItem(type: BeachTypeFilterPlainObject, resources: ResourceProvider) :
    TorlaVelBaseItem<BeachType>(
        id = type.id,
        name = resources.getString(type.id.label),
        selected = type.selected,
        disabled = type.disabled,
        tooltip = null,
        tooltipAction = null,
        hotelCount = type.hotelCount,
        minPrice = type.minPrice,
        resources = resources
    ) {}
