/*
 * Wraps a star rating filter entry as a list item keyed by its integer id. No name is passed to
 * the base item, and no tooltip is attached.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.StarsFilterPlainObject
import level.travel.presentation.ResourceProvider

class StarsFilterItem(star: StarsFilterPlainObject, resources: ResourceProvider) :
    TorlaVelBaseItem<Int>(
        id = star.id,
        selected = star.selected,
        disabled = star.disabled,
        tooltip = null,
        tooltipAction = null,
        hotelCount = star.hotelCount,
        minPrice = star.minPrice,
        resources = resources
    ) {
    /**
     * An id of zero marks the unrated entry.
     */
    val unrated = id == 0
}
