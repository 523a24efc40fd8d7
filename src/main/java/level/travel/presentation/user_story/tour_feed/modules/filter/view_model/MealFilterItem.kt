/*
 * Wraps a meal filter entry as a list item keyed by a string id. The name is taken straight from
 * the entry, the counts and price pass through, and no tooltip is attached.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.MealFilterPlainObject
import level.travel.presentation.ResourceProvider

class MealFilterItem(meal: MealFilterPlainObject, resources: ResourceProvider) :
    TorlaVelBaseItem<String>(
        id = meal.id,
        name = meal.name,
        selected = meal.selected,
        disabled = meal.disabled,
        tooltip = null,
        tooltipAction = null,
        hotelCount = meal.hotelCount,
        minPrice = meal.minPrice,
        resources = resources
    ) {}
