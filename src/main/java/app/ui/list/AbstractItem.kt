/*
 * Each instance stands as a one-item group: it reports a count of 1, serves itself at position 0
 * and gets a distinct negative id from a counter shared by all items. The adapter-facing bind
 * first hands the item to the holder, then routes to a subclass hook chosen by the payload. The
 * one registered observer receives change reports, always at position 0.
 */
package app.ui.list

import android.os.Bundle
import android.view.View
import java.util.concurrent.atomic.AtomicLong

abstract class AbstractItem<VH : ViewHolderBase>() : Item {
    companion object {
        /**
         * Decremented per instance, so ids run -1, -2, -3 and so on, and no two items share one.
         */
        private val idGenerator = AtomicLong()
    }

    abstract fun getViewType(): Int

    protected abstract fun bindItem(
        viewHolder: VH,
        position: Int
    )

    protected open fun bindWithPayload(
        viewHolder: VH,
        position: Int,
        payload: Bundle
    ) {
        bindItem(viewHolder, position)
    }

    fun bind(holder: VH, position: Int, payloads: List<Any>) {
        holder.bind(this as AbstractItem<ViewHolderBase>)
        // Only the first payload counts: an empty list or a non-Bundle value falls through to a
        // full bindItem.
        val payload = payloads.getOrNull(0)
        (payload as? Bundle)?.let { bindWithPayload(holder, position, it) }
            ?: bindItem(holder, position)

    }

    abstract fun createViewHolder(v: View): VH

    abstract fun getItemSpanSize(position: Int): Int

    final override fun getItemCount(): Int = 1

    override fun getItem(position: Int): AbstractItem<ViewHolderBase> {
        // Any position but 0 throws, as this group holds just itself.
        if (position != 0) throw RuntimeException("incorrect position")
        return this as AbstractItem<ViewHolderBase>
    }

    /**
     * Matches by identity, so an equal but separate instance gives -1.
     */
    override fun indexOfItem(item: Item): Int = if (this === item) 0 else -1

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        this.groupDataObserver = null
    }

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        this.groupDataObserver = groupDataObserver
    }

    private var groupDataObserver: GroupDataObserver? = null
    internal open fun getItemId(): Long = itemId
    private val itemId: Long = idGenerator.decrementAndGet()
    open fun getChangePayload(newItem: AbstractItem<*>): Any? = null
    internal open fun getStableId(): Any = getItemId()
    open fun onViewAttached(viewHolder: VH) {}
    open fun onViewDetached(viewHolder: VH) {}
    /** Called when the adapter recycles a holder this item was bound to. */
    open fun unbind(viewHolder: VH) {}

    /**
     * With the default stable id, two separate instances never match unless a subclass overrides
     * getStableId.
     */
    fun isSameItem(other: AbstractItem<*>): Boolean =
        this.getViewType() == other.getViewType() && this.getStableId() == other.getStableId()

    fun notifyChanged() {
        // Does nothing until an observer is registered.
        groupDataObserver?.onChanged(this, 0)
    }

    fun notifyItemChanged(payload: Any) {
        groupDataObserver?.onItemChanged(this, 0, payload)
    }
}
