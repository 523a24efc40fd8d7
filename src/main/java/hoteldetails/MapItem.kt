/*
 * Full-width row that shows a prebuilt map bitmap; the item keeps the bitmap and sets it on the
 * holder's image view at every bind.
 */
package hoteldetails

import android.graphics.Bitmap
import android.view.View
import app.ui.items.IndicatorViewHolder
import app.ui.list.AbstractItem
import level.travel.R

class MapItem(private val bitmap: Bitmap) : AbstractItem<IndicatorViewHolder>() {

    override fun createViewHolder(itemView: View) = IndicatorViewHolder(itemView)

    override fun bindItem(viewHolder: IndicatorViewHolder, position: Int) {
        viewHolder.image.setImageBitmap(bitmap)
    }

    override fun getViewType(): Int =
        R.layout.item_hotel_details_map

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
