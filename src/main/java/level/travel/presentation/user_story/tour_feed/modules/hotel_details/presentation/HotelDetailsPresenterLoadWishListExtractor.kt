/*
 * Delegates every wish list result to presenter.extractHotel, the same call the fetch extractor
 * makes, so both paths are handled identically.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.model.dto.wish_list.WishListDto

/**
 * Processes the wish list response
 */
class HotelDetailsPresenterLoadWishListExtractor(private val presenter: HotelDetailsPresenter) :
    (List<WishListDto>) -> Unit {

    override fun invoke(wishLists: List<WishListDto>) {
        presenter.extractHotel(wishLists)
    }
}
