/*
 * Keeps an ordered list of groups and maps a flat adapter position onto them by walking the groups
 * and subtracting each one's itemCount. Every mutation registers or unregisters this adapter as
 * the observer of the groups it adds or drops, then notifies RecyclerView with ranges built from
 * the group offsets. Groups report their own inner changes through the GroupDataObserver
 * callbacks, which are shifted by the group's current offset. View holders are created by the item
 * that last answered getItemViewType.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter: a flat run of groups, each a single item or a section. The layout id of an
 * item is its view type, and spans are asked of the item with the adapter's span count.
 */
open class CardItems(val spanCount: Int = 1, initialCapacity: Int = 0) :
    RecyclerView.Adapter<ViewHolderBase>(), GroupDataObserver {

    /**
     * Each group's rows take consecutive adapter positions right after the rows of the groups
     * before it.
     */
    private val groups = ArrayList<Item>(initialCapacity)
    /**
     * Set by getItemViewType so onCreateViewHolder can usually skip a scan; its view type is
     * checked again before use.
     */
    private var lastItemForViewType: AbstractItem<*>? = null
    private var scrollToPositionListener: ((Int, Boolean) -> Unit)? = null

    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // With AbstractBindableItem this returns spanCount, so such a row fills the whole grid
        // line.
        override fun getSpanSize(position: Int): Int = getItem(position).getItemSpanSize(spanCount)
    }

    /**
     * Recomputed on each call by summing all groups.
     */
    override fun getItemCount(): Int = groups.sumOf { it.itemCount }

    fun getItem(position: Int): AbstractItem<ViewHolderBase> {
        var rest = position
        for (group in groups) {
            // With groups of 2 and 3 rows, position 3 skips the first group (rest becomes 1) and
            // returns row 1 of the second.
            if (rest < group.itemCount) {
                @Suppress("UNCHECKED_CAST")
                return group.getItem(rest) as AbstractItem<ViewHolderBase>
            }
            rest -= group.itemCount
        }
        // Reached when position is at or past the total row count.
        throw IndexOutOfBoundsException("Requested position $position in group adapter but there are only $itemCount items")
    }

    /** Adapter position of the first row of the group, or -1 when it is not in the list. */
    fun indexOf(item: Item): Int {
        var offset = 0
        for (group in groups) {
            // The identity check comes first, so a top-level group gives its own start offset;
            // otherwise indexOfItem looks for the item inside it.
            if (group === item) return offset
            val inner = group.indexOfItem(item)
            if (inner >= 0) return offset + inner
            offset += group.itemCount
        }
        return -1
    }

    fun add(item: Item) {
        // Read before the group is added, so the inserted range starts right after the existing
        // rows.
        val start = itemCount
        item.registerGroupDataObserver(this)
        groups.add(item)
        notifyItemRangeInserted(start, item.itemCount)
    }

    fun addAll(items: Collection<Item>) {
        val start = itemCount
        items.forEach { it.registerGroupDataObserver(this) }
        groups.addAll(items)
        // itemCount - start covers the rows of every added group in one notification.
        notifyItemRangeInserted(start, itemCount - start)
    }

    /** Puts [item] at the group index [index] (clamped to the list). */
    fun add(index: Int, item: Item) = addAll(index, listOf(item))

    fun addAll(index: Int, items: Collection<Item>) {
        // Index -3 becomes 0, and an index past the end appends.
        val at = index.coerceIn(0, groups.size)
        // The first inserted row sits after all rows of the groups before at.
        val start = groups.take(at).sumOf { it.itemCount }
        items.forEach { it.registerGroupDataObserver(this) }
        groups.addAll(at, items)
        notifyItemRangeInserted(start, items.sumOf { it.itemCount })
    }

    /**
     * Each group is removed and notified on its own, so offsets stay correct between removals.
     */
    fun removeAll(items: Collection<Item>) = items.forEach(::remove)

    /** The group at the group index [index]. */
    fun getGroupAt(index: Int): Item = groups[index]

    /** Index of the group that holds the row at [position]. */
    fun positionToGroupIndex(position: Int): Int {
        // With groups of 2 and 3 rows, position 4 gives 1; position 5 or more gives -1.
        var rest = position
        groups.forEachIndexed { index, group ->
            if (rest < group.itemCount) return index
            rest -= group.itemCount
        }
        return -1
    }

    /**
     * Puts [items] in place of the groups at the group indices [range] (clamped to the list);
     * [forced] redraws the whole list instead of the changed rows only.
     */
    fun updateRange(range: IntRange, items: List<Item>, forced: Boolean = false) {
        val first = range.first.coerceIn(0, groups.size)
        // With 3 groups, range 1..5 takes groups 1 and 2; a range whose last is below first yields
        // no groups.
        val old = groups.subList(first, (range.last + 1).coerceIn(first, groups.size)).toList()
        // The forced branch swaps the groups directly and skips the per-range notifications,
        // redrawing everything.
        if (forced) {
            old.forEach { it.unregisterGroupDataObserver(this) }
            groups.removeAll(old.toSet())
            items.forEach { it.registerGroupDataObserver(this) }
            groups.addAll(first, items)
            notifyDataSetChanged()
        } else {
            removeAll(old)
            // After the old groups are removed, group index first is where they started, so the
            // new ones take their place.
            addAll(first, items)
        }
    }

    fun remove(item: Item) {
        val start = indexOf(item)
        // The offset is read before removal because it depends on where the group still stands; an
        // unknown group changes nothing.
        if (start < 0 || !groups.remove(item)) return
        item.unregisterGroupDataObserver(this)
        notifyItemRangeRemoved(start, item.itemCount)
    }

    fun clear() {
        groups.forEach { it.unregisterGroupDataObserver(this) }
        groups.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces all groups and dispatches only the differences: rows match by view type and stable
     * id, and matching rows that are not equal are rebound with their change payload.
     */
    fun update(items: Collection<Item>, detectMoves: Boolean = true) {
        // Taken before the groups are replaced, since the diff compares the old rows with the new.
        val oldRows = flatten(groups)
        val newRows = flatten(items)
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldRows.size
            override fun getNewListSize() = newRows.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                newRows[newPosition].isSameItem(oldRows[oldPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                newRows[newPosition] == oldRows[oldPosition]
            // Asked of the old row with the new one; the payload reaches onBindViewHolder through
            // dispatchUpdatesTo.
            override fun getChangePayload(oldPosition: Int, newPosition: Int) =
                oldRows[oldPosition].getChangePayload(newRows[newPosition])
        }, detectMoves)
        // The groups are swapped before dispatch, so any position RecyclerView reads back during
        // the update resolves against the new list.
        groups.forEach { it.unregisterGroupDataObserver(this) }
        groups.clear()
        items.forEach { it.registerGroupDataObserver(this) }
        groups.addAll(items)
        diff.dispatchUpdatesTo(this)
    }

    fun setScrollToPositionListener(listener: (Int, Boolean) -> Unit) {
        scrollToPositionListener = listener
    }

    fun scrollToPosition(position: Int, animate: Boolean = false) {
        // Without a listener the request is dropped.
        scrollToPositionListener?.invoke(position, animate)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        lastItemForViewType = item
        return item.getViewType()
    }

    override fun getItemId(position: Int): Long = getItem(position).getItemId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val item = lastItemForViewType?.takeIf { it.getViewType() == viewType }
            ?: (0 until itemCount).map(::getItem).first { it.getViewType() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        @Suppress("UNCHECKED_CAST")
        return (item as AbstractItem<ViewHolderBase>).createViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int, payloads: MutableList<Any>) {
        getItem(position).bind(holder, position, payloads)
    }

    override fun onViewRecycled(holder: ViewHolderBase) {
        // The item lets go of the holder first, then the holder clears itself.
        holder.item?.unbind(holder)
        holder.unbind()
    }

    override fun onViewAttachedToWindow(holder: ViewHolderBase) {
        holder.item?.onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolderBase) {
        holder.item?.onViewDetached(holder)
    }

    /**
     * A linear search through the groups on every group callback.
     */
    private fun offsetOf(group: Item): Int = indexOf(group)

    /**
     * Positions from a group are relative to it: a change at 2 in a group starting at 5 notifies
     * row 7.
     */
    override fun onChanged(group: Item, position: Int) = notifyItemChanged(offsetOf(group) + position)

    override fun onItemRangeChangedWithPayload(group: Item, positionStart: Int, itemCount: Int, payload: Any?) =
        notifyItemRangeChanged(offsetOf(group) + positionStart, itemCount, payload)

    override fun onItemRangeMoved(group: Item, fromPosition: Int, toPosition: Int) {
        val offset = offsetOf(group)
        // Both ends move by the same offset, since the move stays within one group.
        notifyItemMoved(offset + fromPosition, offset + toPosition)
    }

    override fun onItemRangeRemoved(group: Item, positionStart: Int, itemCount: Int) =
        notifyItemRangeRemoved(offsetOf(group) + positionStart, itemCount)

    override fun onItemRangeInserted(group: Item, positionStart: Int, itemCount: Int) =
        notifyItemRangeInserted(offsetOf(group) + positionStart, itemCount)

    override fun onItemChanged(group: Item, i: Int, payload: Any?) =
        notifyItemChanged(offsetOf(group) + i, payload)

    override fun onItemMoved(group: Item, i: Int, to: Int) {
        val offset = offsetOf(group)
        notifyItemMoved(offset + i, offset + to)
    }
}
