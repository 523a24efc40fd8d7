/*
 * Builds a FilterCheckboxItem keyed by Int from a RegionFilterItem and a callback, by delegating
 * invoke to its constructor.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal object RegionCheckboxItemFactory : (RegionFilterItem, (value: Int, isChecked: Boolean) -> Unit) -> FilterCheckboxItem<Int, RegionFilterItem>
    by ::FilterCheckboxItem
