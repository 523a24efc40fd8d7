/*
 * Delegates invoke to the FilterCheckboxItem constructor, combining a TravelBenefitsFilterItem
 * with a callback that receives an Int value and checked flag.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal object TravelBenefitsCheckboxItemFactory : (TravelBenefitsFilterItem, (value: Int, isChecked: Boolean) -> Unit) -> FilterCheckboxItem<Int, TravelBenefitsFilterItem>
    by ::FilterCheckboxItem
