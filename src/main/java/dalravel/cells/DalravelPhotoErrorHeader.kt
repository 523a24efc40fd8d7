/*
 * List cell for the static photo error header; the layout id serves as view type, and binding sets
 * nothing, so the layout shows as inflated.
 */
package dalravel.cells

import android.view.View

import app.ui.list.AbstractItem
import app.ui.list.SimpleViewHolder

import level.travel.R

internal class DalravelPhotoErrorHeader : AbstractItem<SimpleViewHolder>() {

    override fun createViewHolder(itemView: View): SimpleViewHolder {
        return SimpleViewHolder(itemView)
    }

    override fun bindItem(viewHolder: SimpleViewHolder, position: Int) {
    }

    override fun getViewType(): Int {
        return R.layout.cell_dalravel_photo_error_header
    }

    override fun getItemSpanSize(position: Int): Int {
        return position
    }
}
