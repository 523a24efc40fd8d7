/*
 * A list item that shows one button with given text and passes clicks to a callback. The layout id
 * serves as its view type.
 */
package buttonitems

import android.view.View
import app.ui.list.AbstractItem
import level.travel.R

class ButtonItem(
        private val text: String,
        private val onButtonClicked: () -> Unit
) : AbstractItem<ButtonViewHolder>() {

    override fun bindItem(holder: ButtonViewHolder, position: Int) {
        // The listener is set again on every bind, so a recycled holder calls this item's
        // callback.
        holder.button.apply {
            this.text = this@ButtonItem.text
            setOnClickListener {
                onButtonClicked.invoke()
            }
        }
    }

    override fun createViewHolder(view: View): ButtonViewHolder {
        return ButtonViewHolder(view)
    }

    override fun getViewType(): Int {
        return R.layout.item_button
    }

    override fun getItemSpanSize(position: Int): Int {
        return position
    }
}
