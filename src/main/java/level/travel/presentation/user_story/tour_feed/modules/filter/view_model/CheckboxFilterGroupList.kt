/*
 * Collects checkbox groups and exposes one row item for each group that yields one.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal class CheckboxFilterGroupList(vararg checkboxFilter: CheckboxFilterGroup) {
    private val groups = checkboxFilter

    /**
     * Recomputed on every read. Each get builds fresh row items into a new list in vararg order
     * and skips groups that return null.
     */
    val items: MutableList<FilterCheckboxItem<Int, CheckboxFilterItem>>
        get() = groups.mapNotNullTo(mutableListOf()) { it.getFirstEnabledItem() }
}
