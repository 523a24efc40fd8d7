/*
 * Declares what the wishlist feed needs from the facades: wishlist calls that each emit one
 * response, the client as an Observable or as a Maybe that may complete empty, the saved wishlist
 * id and screen-view reporting.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.interactor

import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import io.reactivex.Observable
import io.reactivex.Maybe
import io.reactivex.Single

interface WishListFeedInput {
    fun fetchWishList(): Single<WishListResponsePlainObject>
    fun fetchWishListPage(page: Int): Single<WishListResponsePlainObject>
    fun clientObservable(): Observable<ClientPlainObject>
    fun reportScreenView()
    /**
     * The facade's saved wishlist id.
     */
    val wishListId : String
    val clientSingle : Maybe<ClientPlainObject>
    fun fetchWishListItems() : Single<WishListResponsePlainObject>
}
