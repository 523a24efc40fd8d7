/*
 * A list button that binds no data, so its holder is a plain EmptyViewHolder. On click it makes
 * itself unclickable, fades out and calls onItemClicked.
 */
package app.destination.list

import android.view.View
import lowcost.EmptyViewHolder
import app.ui.list.AbstractItem
import level.travel.R

class MoreCountriesItem : AbstractItem<EmptyViewHolder>() {

    /**
     * Must be assigned before the first click, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClicked: () -> Unit

    override fun getViewType() = R.layout.item_destination_list_more_countries

    override fun bindItem(viewHolder: EmptyViewHolder, position: Int) {
        viewHolder.itemView.setOnClickListener { view ->
            view.apply {
                // Отключаем повторные нажатия и плавно скрываем кнопку
                isClickable = false
                this.animate().alpha(0f).setDuration(250).start()
            }
            // Called straight away, not when the 250 ms fade finishes.
            onItemClicked()
        }
    }

    override fun getItemSpanSize(position: Int): Int = position / 2

    override fun createViewHolder(itemView: View): EmptyViewHolder {
        return EmptyViewHolder(itemView)
    }
}
