package level.travel.business_logic.facade.wish_list

import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import tb.v_2

/**
 * Network-backed calls return WishListResponsePlainObject; local ones (saved id, delete, clear)
 * run directly and return plain values.
 */
interface WishListFacadeApi {

    fun mergeWishLists(
        originalWishList: String,
        sourceWishList: String
    ): v_2<WishListResponsePlainObject>

    fun fetchWishList(wishListId: String): v_2<WishListResponsePlainObject>

    /**
     * Reads the stored id without a network round trip.
     */
    fun getSavedWishListId(): String

    fun deleteLocalWishList(wishListId: String)

    fun clearLocalWishLists()

    fun addHotelToWishList(
        wishListId: String,
        hotelId: Int,
        requestId: String,
        extraId: Int?
    ): v_2<WishListResponsePlainObject>

    fun addSearchToWishList(
        wishListId: String,
        requestId: String
    ): v_2<WishListResponsePlainObject>

    fun removeWishList(wishListId: String): v_2<WishListResponsePlainObject>

    fun removeWishListItem(wishListId: String, itemId: Int): v_2<WishListResponsePlainObject>

    fun addPackageToWishList(
        wishListId: String,
        packageId: Int,
        extraId: Int
    ): v_2<WishListResponsePlainObject>

}
