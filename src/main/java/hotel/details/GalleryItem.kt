/*
 * Binds a list of image URLs into a GalleryView row and sets its aspect ratio. Clicked image
 * indices are forwarded to the onItemClicked callback.
 */
package hotel.details

import app.binding.GalleryBindingBase
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.custom_views.GalleryView

internal class GalleryItem(
    private val urls: List<String>,
    private val ratio: Float,
    private val onItemClicked: (Int) -> Unit
) : AbstractBindableItem<GalleryBindingBase>() {

    override fun getViewType() = R.layout.item_gallery

    override fun bindItem(viewHolder: BindingViewHolder<out GalleryBindingBase>, position: Int) {
        viewHolder.binding.mGalleryView.apply {
            this.ratio = this@GalleryItem.ratio
            // Each bind returns the gallery to its first position, so a recycled view does not
            // keep the offset from an earlier item.
            scrollToPosition(0)
            // The listener is replaced on every bind, so clicks reach the callback of the item
            // bound most recently.
            setOnItemClicked(object : GalleryView.OnItemClickListener {
                override fun onItemClicked(index: Int) {
                    this@GalleryItem.onItemClicked(index)
                }
            })
            setImages(urls)
        }
    }
}
