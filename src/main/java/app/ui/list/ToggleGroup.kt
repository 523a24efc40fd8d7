/*
 * A ContentState that shows its items only while expanded. toggle reports the change in size as a
 * tail insertion or removal.
 */
package app.ui.list

/** Group whose items are only shown while it is expanded */
internal class ToggleGroup(
    parent: Item? = null,
    list: List<AbstractItem<out ViewHolderBase>>,
    private var expanded: Boolean = false,
) :
    ContentState(parent, list) {
    fun toggle() {
        val oldCount = itemCount
        expanded = !expanded
        val newCount = itemCount
        // Counts are read before and after the flip. If they go from 4 to 0, the range starting at
        // 0 with 4 items is removed.
        if (oldCount > newCount)
            notifyItemRangeRemoved(newCount, oldCount - newCount)
        else
            notifyItemRangeInserted(oldCount, newCount - oldCount)
    }

    /**
     * When collapsed it reports no visible items.
     */
    override fun getVisibleCount(): Int = if (expanded) super.getVisibleCount() else 0
}
