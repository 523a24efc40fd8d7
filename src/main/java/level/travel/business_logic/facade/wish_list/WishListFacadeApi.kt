/*
 * Contract for wish-list access. Remote operations (merge, fetch, add hotel, search or package,
 * remove a list or an item) return a Single with the server response. getSavedWishListId,
 * deleteLocalWishList and clearLocalWishLists act only on local storage and return directly, not
 * as streams.
 */
package level.travel.business_logic.facade.wish_list

import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import io.reactivex.Single

interface WishListFacadeApi {

    fun mergeWishLists(
        originalWishList: String,
        sourceWishList: String
    ): Single<WishListResponsePlainObject>

    fun fetchWishList(wishListId: String): Single<WishListResponsePlainObject>

    /**
     * Returns synchronously, so callers can read the stored id before starting any network
     * request.
     */
    fun getSavedWishListId(): String

    fun deleteLocalWishList(wishListId: String)

    fun clearLocalWishLists()

    fun addHotelToWishList(
        wishListId: String,
        hotelId: Int,
        requestId: String,
        extraId: Int?
    ): Single<WishListResponsePlainObject>

    fun addSearchToWishList(
        wishListId: String,
        requestId: String
    ): Single<WishListResponsePlainObject>

    fun removeWishList(wishListId: String): Single<WishListResponsePlainObject>

    fun removeWishListItem(wishListId: String, itemId: Int): Single<WishListResponsePlainObject>

    fun addPackageToWishList(
        wishListId: String,
        packageId: Int,
        extraId: Int
    ): Single<WishListResponsePlainObject>

}
