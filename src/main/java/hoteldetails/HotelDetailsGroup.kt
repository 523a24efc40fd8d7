/*
 * Expandable list group whose children are one SimpleTextItem per string from the view model,
 * built once at construction; a null list gives no children.
 */
package hoteldetails

import app.ui.list.ExpandableGroup
import app.ui.list.GroupDataObserver
import app.ui.list.Item
import app.ui.list.ItemGroup
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.NonEmptyStringsViewModel

class HotelDetailsGroup(viewModel: NonEmptyStringsViewModel) : ItemGroup {

    /**
     * Must be set through setExpandableGroup before size is read, or the lateinit access throws.
     */
    private lateinit var expandableGroup: ExpandableGroup

    // Children are shown only while the group is expanded
    override val size get() = if (expandableGroup.isExpanded) items.size else 0

    private val items = viewModel.items.orEmpty().map(::SimpleTextItem)

    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
    }

    override fun getItem(i: Int) = items[i]
    /**
     * Returns -1 for an item that is not in this group.
     */
    override fun indexOfItem(item: Item) = items.indexOf(item)

    /**
     * The child list is built once and never changes, so observers are not kept.
     */
    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) = Unit
    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) = Unit
}
