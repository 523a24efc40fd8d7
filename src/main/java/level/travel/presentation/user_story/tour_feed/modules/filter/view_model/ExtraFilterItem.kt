/*
 * Wraps an extra filter entry as a list item keyed by an integer id. The entry's own name is used
 * as the label, its other fields pass through, and no tooltip is attached.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.LTExtraFilterPlainObject
import level.travel.presentation.ResourceProvider

class ExtraFilterItem(extra: LTExtraFilterPlainObject, resources: ResourceProvider) :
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
