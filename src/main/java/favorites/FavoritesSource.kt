/*
 * Loads the wish list saved under the stored id and turns it into DTOs.
 */
package favorites

import io.reactivex.Single
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.business_logic.mapper.WishListMapper
import level.travel.model.dto.wish_list.WishListDto

/**
 * The user's saved wish list (hotels and searches).
 */
class FavoritesSource(private val wishListFacade: WishListFacadeApi) {
    /**
     * The saved id is read when this method is called, not when the Single is subscribed.
     */
    fun getWishList(): Single<List<WishListDto>> =
        wishListFacade.fetchWishList(wishListFacade.getSavedWishListId()).map(WishListMapper::toWishListDtos)
}
