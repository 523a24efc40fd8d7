package app.ui.list

/**
 * A section: an optional header row group followed by its content groups. Changes reported by a
 * child reach this section's observer shifted by the child's offset.
 */
open class ContentState(
    headerItem: Item? = null,
    content: Collection<Item> = emptyList(),
) : Item, GroupDataObserver {

    private var header: Item? = headerItem
    private var hideWhenEmpty = false
    private val children = ArrayList<Item>()
    private var observer: GroupDataObserver? = null
    private var hidden = false
    private var forceExpanded = false

    /** Whether the user may fold the section; a flag for the views that show it. */
    var isCollapsible: Boolean = false

    /** False while [hide] keeps the section's rows, header included, off the list. */
    val isVisible: Boolean get() = !hidden

    init {
        header?.registerGroupDataObserver(this)
        content.forEach { it.registerGroupDataObserver(this) }
        children.addAll(content)
    }

    private val headerCount: Int
        get() = if (hideWhenEmpty && getVisibleCount() == 0) 0 else header?.itemCount ?: 0

    /** Rows of the content groups; the header is counted apart. */
    protected open fun getVisibleCount(): Int = children.sumOf { it.itemCount }

    override fun getItemCount(): Int = if (hidden) 0 else headerCount + getVisibleCount()

    override fun getItem(position: Int): AbstractItem<*> {
        var rest = position
        for (group in listOfNotNull(header?.takeIf { headerCount > 0 }) + children) {
            if (rest < group.itemCount) return group.getItem(rest)
            rest -= group.itemCount
        }
        throw IndexOutOfBoundsException("Wanted item at $position but there are only $itemCount items")
    }

    override fun indexOfItem(item: Item): Int {
        if (item === header) return 0
        var offset = headerCount
        for (group in children) {
            if (group === item) return offset
            offset += group.itemCount
        }
        return -1
    }

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        observer = groupDataObserver
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        observer = null
    }

    fun add(item: Item) {
        val start = itemCount
        item.registerGroupDataObserver(this)
        children.add(item)
        notifyItemRangeInserted(start, itemCount - start)
    }

    fun addAll(items: Collection<Item>) {
        val start = itemCount
        items.forEach { it.registerGroupDataObserver(this) }
        children.addAll(items)
        notifyItemRangeInserted(start, itemCount - start)
    }

    fun remove(item: Item) {
        val start = indexOfItem(item)
        if (start < 0 || item === header) return
        val headerBefore = minOf(itemCount, headerCount)
        children.remove(item)
        item.unregisterGroupDataObserver(this)
        notifyItemRangeRemoved(start, item.itemCount)
        notifyItemRangeRemoved(0, headerBefore - minOf(itemCount, headerCount))
    }

    fun clear() = update(emptyList())

    /** Replaces the content groups; the header stays. */
    fun update(items: Collection<Item>) {
        val headerBefore = minOf(itemCount, headerCount)
        val removed = itemCount - headerBefore
        children.forEach { it.unregisterGroupDataObserver(this) }
        children.clear()
        notifyItemRangeRemoved(headerBefore, removed)
        notifyItemRangeRemoved(0, headerBefore - minOf(itemCount, headerCount))
        addAll(items)
    }

    protected fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (itemCount > 0) observer?.onItemRangeInserted(this, positionStart, itemCount)
    }

    protected fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if (itemCount > 0) observer?.onItemRangeRemoved(this, positionStart, itemCount)
    }

    override fun onChanged(group: Item, position: Int) {
        observer?.onChanged(this, indexOfItem(group) + position)
    }

    override fun onItemRangeChangedWithPayload(group: Item, positionStart: Int, itemCount: Int, payload: Any?) {
        observer?.onItemRangeChangedWithPayload(this, indexOfItem(group) + positionStart, itemCount, payload)
    }

    override fun onItemRangeMoved(group: Item, fromPosition: Int, toPosition: Int) {
        val offset = indexOfItem(group)
        observer?.onItemRangeMoved(this, offset + fromPosition, offset + toPosition)
    }

    override fun onItemRangeRemoved(group: Item, positionStart: Int, itemCount: Int) {
        if (hidden) return
        observer?.onItemRangeRemoved(this, indexOfItem(group) + positionStart, itemCount)
    }

    override fun onItemRangeInserted(group: Item, positionStart: Int, itemCount: Int) {
        if (hidden) return
        observer?.onItemRangeInserted(this, indexOfItem(group) + positionStart, itemCount)
    }

    override fun onItemChanged(group: Item, i: Int, payload: Any?) {
        observer?.onItemChanged(this, indexOfItem(group) + i, payload)
    }

    override fun onItemMoved(group: Item, i: Int, to: Int) {
        val offset = indexOfItem(group)
        observer?.onItemMoved(this, offset + i, offset + to)
    }

    /** Replaces the header row group (null removes it). */
    fun setHeader(item: Item?) = refresh {
        header?.unregisterGroupDataObserver(this)
        header = item
        item?.registerGroupDataObserver(this)
    }

    /** With true the header is hidden too while the section has no content rows. */
    fun setHideWhenEmpty(hide: Boolean) = refresh { hideWhenEmpty = hide }

    /** True when the section has no content rows (the header is not counted). */
    fun isEmpty(): Boolean = getVisibleCount() == 0

    /** Replaces the content groups (see [update]); the section is redrawn whole. */
    fun setItems(items: Collection<Item>) = refresh {
        children.forEach { it.unregisterGroupDataObserver(this) }
        children.clear()
        items.forEach { it.registerGroupDataObserver(this) }
        children.addAll(items)
    }

    /** Replaces the content groups; [hasNext] tells that more pages follow (nothing extra is shown). */
    fun updateItems(items: Collection<Item>, hasNext: Boolean = false) = setItems(items)

    /** Inserts a content group at [index] among the content groups. */
    fun add(index: Int, item: Item) = refresh {
        item.registerGroupDataObserver(this)
        children.add(index.coerceIn(0, children.size), item)
    }

    /** Keeps the section unfolded whatever its fold state says. */
    fun setForceExpanded(expanded: Boolean) {
        forceExpanded = expanded
    }

    /** Takes the section's rows off the list; its groups are kept for [show]. */
    fun hide() = refresh { hidden = true }

    fun show() = refresh { hidden = false }

    /** Shows [item] as the only content group (see [update]); the header stays. */
    fun replaceItem(item: Item, animate: Boolean = false) = update(listOf(item))

    fun setContent(item: Item) = update(listOf(item))

    /** Empties the content; the header stays. */
    fun reset() = clear()

    /** Sends [payload] to the row at [position] so it rebinds from the payload alone. */
    fun setState(position: Int, payload: Any?) {
        if (position < itemCount) observer?.onItemChanged(this, position, payload)
    }

    /** Asks the list to bind every row of the section again. */
    fun notifyChanged() {
        if (itemCount > 0) observer?.onItemRangeChangedWithPayload(this, 0, itemCount, null)
    }

    private fun refresh(change: () -> Unit) {
        val before = itemCount
        change()
        notifyItemRangeRemoved(0, before)
        notifyItemRangeInserted(0, itemCount)
    }
}
