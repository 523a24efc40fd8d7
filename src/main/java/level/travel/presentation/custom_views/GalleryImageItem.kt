/*
 * Shows one gallery image as a list item. Binding hands the URL to the layout binding and sets a
 * click listener, attaching calls loadImage with the same URL, and the item spans the full row.
 */
package level.travel.presentation.custom_views

import app.binding.ImageUrlBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.context
import level.travel.R
import level.travel.presentation.util.extensions.loadImage

class GalleryImageItem(
    private val imageUrl: String,
    private val onItemClick: ((Int) -> Unit)?
) : AbstractBindableItem<ImageUrlBinding>() {
    override fun bindItem(
        viewHolder: BindingViewHolder<out ImageUrlBinding>,
        position: Int
    ) {
        viewHolder.binding.apply {
            // Reports the position given at bind time; a tap does nothing when no callback was
            // supplied.
            root.setOnClickListener { handleItemClick(position) }
            setUrl(imageUrl)
        }
    }

    private fun handleItemClick(position: Int) {
        onItemClick?.invoke(position)
    }

    override fun onViewAttached(viewHolder: BindingViewHolder<out ImageUrlBinding>) {
        viewHolder.context.loadImage(imageUrl)
    }

    override fun getViewType() = R.layout.item_gallery_image

    override fun getItemSpanSize(spanCount: Int): Int = spanCount
}
