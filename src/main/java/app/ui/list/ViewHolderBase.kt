package app.ui.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder that remembers the item bound to it until the adapter recycles it. */
open class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: AbstractItem<ViewHolderBase>? = null
        private set

    fun bind(item: AbstractItem<ViewHolderBase>) {
        this.item = item
    }

    fun unbind() {
        item = null
    }
}

val ViewHolderBase.context: Context get() = itemView.context

val ViewHolderBase.contextOf: Context get() = itemView.context

/** Holder for a static layout with nothing looked up. */
class SimpleViewHolder(itemView: View) : ViewHolderBase(itemView)

/** Holder of the search-hotel row; the row itself is the only view used. */
class SearchHotelViewHolder(itemView: View) : ViewHolderBase(itemView)
