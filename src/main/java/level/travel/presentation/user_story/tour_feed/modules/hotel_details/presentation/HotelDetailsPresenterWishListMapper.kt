package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.business_logic.mapper.WishListMapper
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

internal class HotelDetailsPresenterWishListMapper(private val mapper: WishListMapper) :
    (WishListResponsePlainObject) -> List<WishListDto> {

    /**
     * Adapts WishListMapper.toWishListDtos to a function type so it can be passed where a plain mapping
     * lambda is expected.
     */
    override fun invoke(response: WishListResponsePlainObject): List<WishListDto> {
        return mapper.toWishListDtos(response)
    }
}
