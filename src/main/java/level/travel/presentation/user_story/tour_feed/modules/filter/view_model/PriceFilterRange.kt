/*
 * Turns price bounds into text: the available range comes from the budget entry, and the chosen
 * range stays null wherever no bound is given.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.PriceFilterPlainObject

class PriceFilterRange(
    budget: PriceFilterPlainObject,
    min: Int?,
    max: Int?
) {
    val minText = budget.min.toString()
    val maxText = budget.max.toString()
    val selectedMin = min?.toString()
    val selectedMax = max?.toString()
}
