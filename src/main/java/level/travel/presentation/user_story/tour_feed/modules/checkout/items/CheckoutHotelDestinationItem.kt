package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.HotelPackageDestinationBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.takeSnapshot
import level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model.HotelPackageDestinationItemViewModel

class CheckoutHotelDestinationItem(
    private val viewModel: HotelPackageDestinationItemViewModel
) : AbstractBindableItem<HotelPackageDestinationBinding>() {

    /**
     * The composition is disposed only when the view tree lifecycle is destroyed, not when the
     * recycled view detaches.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<HotelPackageDestinationBinding> = super.createViewHolder(itemView).apply {
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bindItem(viewHolder: BindingViewHolder<out HotelPackageDestinationBinding>, position: Int) {
        viewHolder.binding.viewModel = viewModel
        viewModel.setOnMapReady {
            // No snapshot is taken while the hotel has no coordinates.
            val pos = viewModel.hotelLatLng.get() ?: return@setOnMapReady
            takeSnapshot(viewHolder.binding.mapView, pos.latitude, pos.longitude, 9.0, null)
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<out HotelPackageDestinationBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.composeView.e()
    }

    override fun getViewType(): Int = R.layout.item_hotel_package_destination

    override fun getViewType(viewType: Int): Int = viewType

}
