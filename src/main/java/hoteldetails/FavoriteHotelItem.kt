/*
 * Full-width hotel header row whose data-bound layout receives two view models on every bind: the
 * header data and the favorite-button state.
 */
package hoteldetails

import app.binding.HotelDetailsBinding
import app.favorite.FavoriteButtonViewModel
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelHeaderViewModel

class FavoriteHotelItem(
    private val viewModel: HotelHeaderViewModel,
    private val favoriteViewModel: FavoriteButtonViewModel
) : AbstractBindableItem<HotelDetailsBinding>() {

    override fun getViewType() = R.layout.item_hotel_details_hotel

    override fun bindItem(viewHolder: BindingViewHolder<out HotelDetailsBinding>, position: Int) {
        // Both setters target the same binding, so the layout reads hotel details and favorite
        // state together.
        viewHolder.binding.setHotelDetailsViewModel(viewModel)
        viewHolder.binding.setHotelViewModel(favoriteViewModel)
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
