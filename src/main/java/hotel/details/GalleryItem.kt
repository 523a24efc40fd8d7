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

    override fun getLayoutId() = R.layout.item_gallery

    /**
     * The view type equals the adapter position, so every position forms its own view type.
     */
    override fun getViewType(position: Int): Int = position

    override fun bind(viewHolder: BindingViewHolder<out GalleryBindingBase>, position: Int) {
        viewHolder.binding.mGalleryView.apply {
            // The ratio is applied on each bind, before the image list is set.
            setRatio(ratio)
            u1(0)
            setOnItemClicked(object : GalleryView.OnItemClickListener {
                override fun onItemClick(index: Int) {
                    // Passes the tapped image index on to the callback given to this item.
                    this@GalleryItem.onItemClicked(index)
                }
            })
            setImages(urls)
        }
    }
}
