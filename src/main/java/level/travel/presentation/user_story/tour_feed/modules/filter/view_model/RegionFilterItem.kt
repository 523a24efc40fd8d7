/*
 * Wraps a region filter entry as a list item with an integer id. The name is taken from the entry,
 * selection, counts and price pass through, and no tooltip is attached.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.RegionFilterPlainObject
import level.travel.presentation.ResourceProvider

class RegionFilterItem(region: RegionFilterPlainObject, resources: ResourceProvider) :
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
