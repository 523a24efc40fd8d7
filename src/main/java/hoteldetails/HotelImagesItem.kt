/*
 * Full-width row that passes a HotelImagesItemViewModel to its data-bound layout on each bind;
 * what the images show and do comes from the layout and the view model.
 */
package hoteldetails

import app.binding.HotelImagesBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelImagesItemViewModel

class HotelImagesItem(private val viewModel: HotelImagesItemViewModel) :
    AbstractBindableItem<HotelImagesBinding>() {

    override fun getViewType() = R.layout.item_hotel_details_images

    override fun bindItem(viewHolder: BindingViewHolder<out HotelImagesBinding>, position: Int) {
        viewHolder.binding.setModel(viewModel)
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
