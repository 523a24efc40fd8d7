package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.interactor

import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import tb.g_2
import tb.k_2
import tb.v_2

/**
 * Data source for the wishlist feed. Each call returns a fresh source built from the currently
 * saved wishlist id.
 */
interface WishListFeedInput {
    fun fetchWishList(): v_2<WishListResponsePlainObject>
    fun fetchWishListPage(page: Int): v_2<WishListResponsePlainObject>
    fun clientObservable(): g_2<ClientPlainObject>
    fun reportScreenView()
    /**
     * Null when the facade has no saved wishlist id.
     */
    val wishListId : String?
    val clientSingle : k_2<ClientPlainObject>
    fun fetchWishListItems() : v_2<WishListResponsePlainObject>
}
