/*
 * Handles a wish list search response by updating the wish list count, giving light feedback and
 * publishing a wish list id state.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger
import level.travel.business_logic.service.feedback.ImpactType
import level.travel.model.dto.wish_list.WishListIdDto
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.model.result.ResultState

internal class SearchWishListCallback(
    private val isSelected: Boolean,
    private val model: CheckoutViewModel,
) : (WishListResponsePlainObject) -> Unit {
    override operator fun invoke(response: WishListResponsePlainObject) {
        TravelLogger.logDebug("Wish list search is active $isSelected")
        model.wishListViewModel.countData.value = response.contents.size
        model.packageUseCase.notifyFeedback(ImpactType.LIGHT)
        // When isSelected, the id of the response item is published, and it is null if the item is
        // null; otherwise the published id is always null.
        if (isSelected) {
            model.wishListIdState.value = ResultState.Success(WishListIdDto(response.item?.id))
        } else {
            model.wishListIdState.value = ResultState.Success(WishListIdDto(null))
        }
    }
}
