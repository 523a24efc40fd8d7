/*
 * Binds the hotel destination cell of checkout. It hands the view model to the binding and, once
 * the map reports ready, draws a map snapshot at the hotel's coordinates. The Compose labels view
 * is released both through its composition strategy and explicitly on unbind.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.HotelPackageDestinationItemBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.snapshot
import level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model.HotelPackageDestinationItemViewModel

class CheckoutHotelDestinationItem(
    private val viewModel: HotelPackageDestinationItemViewModel
) : AbstractBindableItem<HotelPackageDestinationItemBinding>() {

    /**
     * Set once per view holder, so the Compose content in labelsView is disposed when the view
     * tree's lifecycle is destroyed.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<HotelPackageDestinationItemBinding> = super.createViewHolder(itemView).apply {
        binding.labelsView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bindItem(viewHolder: BindingViewHolder<out HotelPackageDestinationItemBinding>, position: Int) {
        viewHolder.binding.setViewModel(viewModel)
        // Overwrites the view model's callback on every bind so it targets the current holder. The
        // snapshot is skipped while hotelLatLng holds no position.
        viewModel.onMapReady = onMapReady@{
            val pos = viewModel.hotelLatLng.get() ?: return@onMapReady
            viewHolder.binding.mapView.snapshot(pos.latitude, pos.longitude, 9.0, null)
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<out HotelPackageDestinationItemBinding>) {
        super.unbind(viewHolder)
        // Disposes the Compose content explicitly, so a rebound holder composes afresh.
        viewHolder.binding.labelsView.disposeComposition()
    }

    override fun getViewType(): Int = R.layout.item_hotel_package_destination

    override fun getItemSpanSize(viewType: Int): Int = viewType

}
