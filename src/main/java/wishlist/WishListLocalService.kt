package wishlist

import java.util.UUID
import level.travel.business_logic.service.CacheService

/**
 * Keeps the id of the wish list this device works with. Until one is set, a new random id is made
 * and stored on the first read, so a guest has a wish list of their own.
 */
class WishListLocalService(private val cacheService: CacheService) {

    fun getWishListId(): String =
        cacheService.getString(WISH_LIST_ID_KEY, null)
            ?: UUID.randomUUID().toString().also { cacheService.put(WISH_LIST_ID_KEY, it) }

    /**
     * Drops the local list in favour of wishListId, the client's list on the server.
     */
    fun deleteWishList(wishListId: String) {
        cacheService.put(WISH_LIST_ID_KEY, wishListId)
    }

    /**
     * Forgets the stored id, so the next read starts a new guest list.
     */
    fun clearWishLists() {
        cacheService.put(WISH_LIST_ID_KEY, null)
    }

    private companion object {
        const val WISH_LIST_ID_KEY = "WISH_LIST_ID"
    }
}
