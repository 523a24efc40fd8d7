/*
 * Wraps a rest category filter entry as a list item. The label is looked up from the category id's
 * string resource, the remaining fields are copied across, and tooltip and tooltip action stay
 * null.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.CategoryFilterPlainObject
import level.travel.model.plain_object.RestCategory
import level.travel.presentation.ResourceProvider

class CategoryFilterItem(type: CategoryFilterPlainObject, resources: ResourceProvider) :
    TorlaVelBaseItem<RestCategory>(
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
