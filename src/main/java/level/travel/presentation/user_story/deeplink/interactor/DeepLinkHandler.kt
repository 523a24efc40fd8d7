/*
 * Declares what deep-link handling needs: screen hits, hotel lookup, fast-link resolution, tour
 * request status, wish-list merge, order lookup and a default tour request. Most results are
 * RxJava Singles; recordScreen and getDefaultTourRequest return directly.
 */
package level.travel.presentation.user_story.deeplink.interactor

import io.reactivex.Single
import level.travel.model.dto.DeepLinkOrderDto
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.network.NetworkResult

interface DeepLinkHandler {

    // Analytics
    fun recordScreen(screenName: String)

    // Hotels
    fun obtainHotelDetails(id: Int): Single<HotelRefPlainObject>

    fun getFastLinkTarget(fastLink: String): Single<String>

    // Enqueue
    fun fetchTourRequestsByQuery(queryParams: Map<String, String>): Single<NetworkResult<TourRequestPlainObject>>
    /**
     * Returns the same result type as the query lookup, but addresses the request by its id.
     */
    fun fetchTourRequestById(requestId: String) : Single<NetworkResult<TourRequestPlainObject>>

    // Wishlist
    fun appendWishList(sourceWishList: String): Single<WishListResponsePlainObject>

    // Client order
    fun fetchOrder(orderPin: String, orderId: Int): Single<DeepLinkOrderDto>

    // Empty data
    fun getDefaultTourRequest(): TourRequestPlainObject
}
