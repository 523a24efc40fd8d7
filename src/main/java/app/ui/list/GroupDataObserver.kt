package app.ui.list

/**
 * All changes in an item group should be reported via this interface
 */
interface GroupDataObserver {
    /**
     * Positions are relative to the reporting group; AbstractItem reports itself at position 0,
     * holding one item.
     */
    fun onChanged(group: Item, position: Int)
    fun onItemRangeChangedWithPayload(group: Item, positionStart: Int, itemCount: Int, payload: Any?)
    fun onItemRangeMoved(group: Item, fromPosition: Int, toPosition: Int)
    fun onItemRangeRemoved(group: Item, positionStart: Int, itemCount: Int)
    fun onItemRangeInserted(group: Item, positionStart: Int, itemCount: Int)
    fun onItemChanged(group: Item, i: Int, payload: Any?)
    fun onItemMoved(group: Item, i: Int, to: Int)
}
