package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.RegionRestType

/**
 * Only selected can change after creation; restType and locked are fixed.
 */
class RestTypeItem(
    val restType: RegionRestType,
    var selected: Boolean,
    val locked: Boolean
) {
    /** The same as [selected], as the list items read and write it. */
    val isSelected: Boolean
        get() = selected

    @JvmName("updateSelected")
    fun setSelected(value: Boolean) { selected = value }

    companion object {
        /** A rest type chosen when all its regions are; it can be chosen only if it has regions. */
        operator fun invoke(restType: RegionRestType, isSelected: Boolean, selectable: Boolean) =
            RestTypeItem(restType = restType, selected = isSelected, locked = !selectable)
    }
}
