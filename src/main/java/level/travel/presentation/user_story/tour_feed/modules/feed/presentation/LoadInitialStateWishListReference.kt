/*
 * Wraps WishListMapper.toWishListDtos as a function value, so the mapping can be passed wherever a
 * (WishListResponsePlainObject) -> List<WishListDto> is expected.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.mapper.WishListMapper
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

/**
 * Converts the loaded wish-list response into in-memory DTOs.
 */
internal class LoadInitialStateWishListReference(
    val receiver: WishListMapper
) : (WishListResponsePlainObject) -> List<WishListDto> {
    /**
     * Delegates straight to the mapper; the returned list is exactly what toWishListDtos produces,
     * with nothing added here.
     */
    override fun invoke(response: WishListResponsePlainObject): List<WishListDto> = receiver.toWishListDtos(response)
}
