/*
 * Full-width row that hands a list of hotel facilities to a composed view in its layout. The
 * composition strategy is set once when the holder is created, and bindItem pushes this item's
 * list on each bind. The composition is disposed whenever the row is detached.
 */
package hoteldetails

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.HotelFacilitiesItemBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.HotelFacility

class FacilitiesItem(private val facilities: List<HotelFacility>) :
    AbstractBindableItem<HotelFacilitiesItemBinding>() {

    override fun getViewType() = R.layout.item_hotel_details_facilities

    override fun createViewHolder(itemView: View) =
        super.createViewHolder(itemView).apply {
            binding.facilitiesView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

    override fun bindItem(viewHolder: BindingViewHolder<out HotelFacilitiesItemBinding>, position: Int) {
        viewHolder.binding.facilitiesView.facilities = facilities
    }

    override fun onViewDetached(viewHolder: BindingViewHolder<out HotelFacilitiesItemBinding>) {
        super.onViewDetached(viewHolder)
        // Disposing here frees the composition on detach instead of waiting for the view tree's
        // lifecycle to be destroyed.
        viewHolder.binding.facilitiesView.disposeComposition()
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
