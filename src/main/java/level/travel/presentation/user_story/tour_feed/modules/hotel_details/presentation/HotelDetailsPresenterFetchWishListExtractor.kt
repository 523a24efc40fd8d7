/*
 * Hands each received list of wish lists unchanged to presenter.extractHotel; the presenter
 * reference is its only state.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.model.dto.wish_list.WishListDto

/**
 * Processes the wish list response
 */
class HotelDetailsPresenterFetchWishListExtractor(private val presenter: HotelDetailsPresenter) :
    (List<WishListDto>) -> Unit {

    override fun invoke(wishLists: List<WishListDto>) {
        presenter.extractHotel(wishLists)
    }
}
