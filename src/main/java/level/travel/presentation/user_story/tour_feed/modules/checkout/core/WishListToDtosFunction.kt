/*
 * Function object that turns a wish list response into a list of WishListDto by delegating to
 * WishListMapper.toWishListDtos and returning its result unchanged.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.business_logic.mapper.WishListMapper
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

private class WishListToDtosFunction(private val receiver: WishListMapper) :
    (WishListResponsePlainObject) -> List<WishListDto> {
    override operator fun invoke(response: WishListResponsePlainObject): List<WishListDto> {
        return receiver.toWishListDtos(response)
    }
}
