/*
 * Full-width selectable image row. The image URL comes from subtitle and the selected state from
 * isChecked. A click listener is set only when clickAction exists.
 */
package hoteldetails

import android.view.View
import app.binding.ImageStateBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.contextOf
import level.travel.R
import level.travel.presentation.util.extensions.loadImage

class HotelImageItem(
    private val titleRes: Int?,
    private val subtitle: String?,
    private val isChecked: Boolean = false,
    private val clickAction: (() -> Unit)? = null
) : AbstractBindableItem<ImageStateBinding>() {

    /**
     * The item id comes from titleRes, or is -1 when titleRes is null.
     */
    override fun getItemId() = titleRes?.toLong() ?: -1L
    override fun getViewType() = R.layout.item_hotel_details_images_image

    override fun bindItem(viewHolder: BindingViewHolder<out ImageStateBinding>, position: Int) {
        viewHolder.binding.setImageUrl(subtitle)
        viewHolder.binding.setSelected(isChecked)
        // Clearing the listener when there is no action stops a recycled view from keeping a
        // previous item's handler.
        clickAction?.let {
            viewHolder.binding.root.setOnClickListener(::onImageClicked)
        } ?: viewHolder.binding.root.setOnClickListener(null)
    }

    /**
     * Installed only when clickAction is non-null, so the forced unwrap has a value.
     */
    private fun onImageClicked(view: View) = clickAction!!()

    override fun onViewAttached(viewHolder: BindingViewHolder<out ImageStateBinding>) {
        viewHolder.contextOf.loadImage(subtitle)
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
