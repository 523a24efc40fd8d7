/*
 * Full-width row that binds a HotelLabelsViewModel to a labels layout with a fade overlay.
 */
package hoteldetails

import app.binding.FeedLabelsBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.HotelLabelsViewModel

class FeedExtrasItem(private val viewModel: HotelLabelsViewModel) :
    AbstractBindableItem<FeedLabelsBinding>() {

    override fun getViewType() = R.layout.item_hotel_details_extras

    override fun bindItem(viewHolder: BindingViewHolder<out FeedLabelsBinding>, position: Int) {
        viewHolder.binding.apply {
            setFeedViewModel(this@FeedExtrasItem.viewModel)
            // With three or fewer visible labels the fade is hidden, so with three it goes away;
            // with five, bindItem does not touch it.
            if (this@FeedExtrasItem.viewModel.visibleLabels.size <= 3) {
                fadeLayout.hideFade()
            }
        }
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
