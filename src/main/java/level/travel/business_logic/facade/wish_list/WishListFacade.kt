/*
 * Passes wish-list operations to a network service and a local store. Network calls build typed
 * create or drop requests and return Single responses. Local calls (saved id, delete, clear) run
 * synchronously. No scheduler is applied here, so the network service or the caller decides
 * threading. The three add methods differ only in the WishListType they set and which id fields
 * they fill in; fields they leave out take the request constructor's defaults.
 */
package level.travel.business_logic.facade.wish_list

import level.travel.model.enums.wish_list.WishListType
import level.travel.model.plain_object.wishlist.WishListCreateRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListDropRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import io.reactivex.Single
import wishlist.WishListLocalService
import wishlist.WishListNetworkService

class WishListFacade internal constructor(
    private val wishListNetworkService: WishListNetworkService,
    private val wishListLocalService: WishListLocalService
) : WishListFacadeApi {

    override fun mergeWishLists(
        originalWishList: String,
        sourceWishList: String
    ): Single<WishListResponsePlainObject> {
        // Forwards both ids in the same order with no local checks; the network result is returned
        // as is.
        return wishListNetworkService.mergeWishLists(
            originalWishList,
            sourceWishList
        )
    }

    override fun fetchWishList(wishListId: String): Single<WishListResponsePlainObject> {
        // Copies success, id, contents and item into a new WishListResponsePlainObject, so callers
        // receive that type whatever the network result type is.
        return wishListNetworkService.fetchWishList(wishListId)
            .map {
                WishListResponsePlainObject(
                    it.success,
                    it.id,
                    it.contents,
                    it.item
                )
            }
    }

    /**
     * Reads the locally stored id directly; no network call is made.
     */
    override fun getSavedWishListId(): String {
        return wishListLocalService.getWishListId()
    }

    override fun deleteLocalWishList(wishListId: String) {
        wishListLocalService.deleteWishList(wishListId)
    }

    override fun clearLocalWishLists() {
        wishListLocalService.clearWishLists()
    }

    override fun addHotelToWishList(
        wishListId: String,
        hotelId: Int,
        requestId: String,
        extraId: Int?
    ): Single<WishListResponsePlainObject> {
        // HOTEL entries carry hotelId; a null extraId is forwarded as is.
        return wishListNetworkService.addToWishList(
            WishListCreateRequestPlainObject(
                wishListId,
                WishListType.HOTEL,
                hotelId = hotelId,
                requestId = requestId,
                extraId = extraId
            )
        )
    }

    override fun addSearchToWishList(
        wishListId: String,
        requestId: String
    ): Single<WishListResponsePlainObject> {
        // A SEARCH entry carries only the wish list and requestId; hotelId, packageId and extraId
        // keep their defaults.
        return wishListNetworkService.addToWishList(
            WishListCreateRequestPlainObject(
                wishListId,
                WishListType.SEARCH,
                requestId = requestId
            )
        )
    }

    override fun removeWishList(wishListId: String): Single<WishListResponsePlainObject> {
        // A drop request with only the list id targets the whole list; removeWishListItem adds an
        // itemId to remove a single entry.
        return wishListNetworkService.removeWishList(
            WishListDropRequestPlainObject(
                wishListId
            )
        )
    }

    override fun removeWishListItem(
        wishListId: String,
        itemId: Int
    ): Single<WishListResponsePlainObject> {
        return wishListNetworkService.removeWishListItem(
            WishListDropRequestPlainObject(
                wishListId,
                itemId
            )
        )
    }

    override fun addPackageToWishList(
        wishListId: String,
        packageId: Int,
        extraId: Int
    ): Single<WishListResponsePlainObject> {
        // A PACKAGE entry sets only packageId besides the list id and type; requestId keeps its
        // default.
        return wishListNetworkService.addToWishList(
            WishListCreateRequestPlainObject(
                wishListId,
                WishListType.PACKAGE,
                packageId = packageId
            )
        )
    }

}
