/*
 * Applies a wish list search response to the presenter: it stores or clears the wish list item id
 * according to isSelected, publishes the content count and the response to favoritesViewModel,
 * marks favoriteViewModel, then sends a LIGHT feedback impact.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger
import level.travel.business_logic.service.feedback.ImpactType
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

class HotelDetailsPresenterSearchWishListHandler(
    private val isSelected: Boolean,
    private val presenter: HotelDetailsPresenter
) :
    (WishListResponsePlainObject) -> Unit {

    override fun invoke(response: WishListResponsePlainObject) {
        val item = response.item
        TravelLogger.logInfo("Wish list search is active $isSelected")

        // When isSelected is false the id is cleared even if the response carries an item; when
        // true a null item also leaves the id null.
        if (isSelected) {
            presenter.hotelState.wishListItemId = item?.id
        } else {
            presenter.hotelState.wishListItemId = null
        }
        presenter.favoritesViewModel.countData.value = response.contents.size
        presenter.favoritesViewModel.responseSubject.onNext(response)
        presenter.favoriteViewModel.setInWishList(isSelected)
        presenter.feedbackUseCase.notifyFeedback(ImpactType.LIGHT)
    }
}
