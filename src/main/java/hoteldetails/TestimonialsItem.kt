package hoteldetails

import app.binding.HotelDetailsItemBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.TestimonialsViewModel

/**
 * Full-width reviews section of the hotel details: the first review, whose "all reviews" action
 * opens the hotel's reviews.
 */
class TestimonialsItem(private val viewModel: TestimonialsViewModel) : AbstractBindableItem<HotelDetailsItemBinding>() {

    override fun getViewType() = R.layout.item_hotel_testimonial

    override fun bindItem(viewHolder: BindingViewHolder<out HotelDetailsItemBinding>, position: Int) {
        viewHolder.binding.setModel(viewModel)
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
