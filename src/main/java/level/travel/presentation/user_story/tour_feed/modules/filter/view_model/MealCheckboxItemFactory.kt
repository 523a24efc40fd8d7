/*
 * Creates a FilterTextCheckboxItem from a MealFilterItem and a callback that receives a String
 * value and checked flag, through constructor delegation.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterTextCheckboxItem

internal object MealCheckboxItemFactory : (MealFilterItem, (value: String, isChecked: Boolean) -> Unit) -> FilterTextCheckboxItem
    by ::FilterTextCheckboxItem
