/*
 * Declares storage for one client and that client's orders: blocking save and read calls, paged
 * order listing and deletion, an order count, and Rx Flowable and Maybe streams of the client.
 */
package app.dao

import level.travel.model.room_object.ClientOrderRoomObject
import level.travel.model.room_object.ClientRoomObject
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ClientRoomDao {
    fun saveClient(client: ClientRoomObject)
    fun saveOrders(orders: List<ClientOrderRoomObject>)
    fun getClient(): ClientRoomObject?
    fun getOrder(id: Int): ClientOrderRoomObject?
    fun listOrders(page: Int): List<ClientOrderRoomObject>?
    fun fetchClientFlowable(): Flowable<ClientRoomObject>
    fun fetchClientMaybe(): Maybe<ClientRoomObject>
    fun countOrders(): Int
    /**
     * Takes a page number like listOrders, not an order id, and unlike deleteClient returns no
     * affected-row count.
     */
    fun deleteOrder(page: Int)
    fun deleteClient(): Int
}
