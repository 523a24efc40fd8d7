/*
 * A checkbox row for meal filters with String ids. It only replaces the stable id with the base
 * item's getItemId() instead of the model id.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.MealFilterItem

class FilterTextCheckboxItem(
    viewModel: MealFilterItem,
    onSelected: (String, isChecked: Boolean) -> Unit
) : FilterCheckboxItem<String, MealFilterItem>(viewModel, onSelected) {
    override fun getStableId(): Any = getItemId()
}
