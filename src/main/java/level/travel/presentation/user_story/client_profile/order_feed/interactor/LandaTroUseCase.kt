/*
 * Use-case contract behind the order feed: two analytics calls, loading the current client as a
 * Maybe, and a suspending fetch of one page of orders by token.
 */
package level.travel.presentation.user_story.client_profile.order_feed.interactor

import io.reactivex.Maybe
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

interface LandaTroUseCase {
    fun trackScreen()

    fun fetchClient(): Maybe<ClientPlainObject>

    fun reportScreenView()

    suspend fun fetchOrders(token: String,
                            pageNumber: Int,
                            pageLimit: Int): List<ClientOrderPlainObject>
}
