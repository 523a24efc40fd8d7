package cards

import android.view.View
import android.widget.TextView
import app.ui.list.AbstractItem
import app.ui.list.SimpleViewHolder

/**
 * A static row from a layout whose root is a TextView, showing the given text or string resource.
 */
class LayoutItem(
    private val layoutRes: Int,
    private val text: CharSequence? = null,
    private val titleResId: Int? = null,
) : AbstractItem<SimpleViewHolder>() {

    override fun getViewType(): Int = layoutRes

    override fun createViewHolder(v: View) = SimpleViewHolder(v)

    override fun bindItem(viewHolder: SimpleViewHolder, position: Int) {
        (viewHolder.itemView as? TextView)?.text = text ?: titleResId?.let { viewHolder.itemView.context.getString(it) }
    }

    override fun getItemSpanSize(position: Int): Int = position

    override fun getStableId(): Any = text ?: titleResId ?: super.getStableId()
}
