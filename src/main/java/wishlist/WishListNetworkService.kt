/*
 * Passes each wish-list operation to WishListApi and returns the API's Single as it is, with no
 * mapping, caching or retrying. It holds no state besides the API, and every call answers with a
 * WishListResponsePlainObject.
 */
package wishlist

import api.WishListApi
import io.reactivex.Single
import level.travel.model.plain_object.wishlist.WishListCreateRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListDropRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

/**
 * The wish list calls of WishListApi. removeWishList drops the whole list (wishlist/destroy),
 * removeWishListItem one entry of it (wishlist/remove).
 */
class WishListNetworkService(private val wishListApi: WishListApi) {

    /**
     * Both ids are passed in the order they are received, originalWishList before sourceWishList.
     */
    fun mergeWishLists(originalWishList: String, sourceWishList: String): Single<WishListResponsePlainObject> =
        wishListApi.mergeWishList(originalWishList, sourceWishList)

    fun fetchWishList(wishListId: String): Single<WishListResponsePlainObject> =
        wishListApi.readWishList(wishListId)

    /**
     * Adding an entry is the API's createWishList call, made with the caller's request.
     */
    fun addToWishList(request: WishListCreateRequestPlainObject): Single<WishListResponsePlainObject> =
        wishListApi.createWishList(request)

    fun removeWishList(request: WishListDropRequestPlainObject): Single<WishListResponsePlainObject> =
        wishListApi.destroyWishList(request)

    fun removeWishListItem(request: WishListDropRequestPlainObject): Single<WishListResponsePlainObject> =
        wishListApi.removeWishList(request)
}
