package app.dao

import level.travel.model.room_object.ClientOrderRoomObject
import level.travel.model.room_object.ClientRoomObject
import app.rx.RxFlowable
import app.rx.RxMaybe

interface ClientRoomDao {
    fun saveClient(client: ClientRoomObject)
    fun saveOrders(orders: List<ClientOrderRoomObject>)
    fun getClient(): ClientRoomObject?
    fun getOrder(id: Int): ClientOrderRoomObject?
    fun listOrders(type: Int): List<ClientOrderRoomObject>?
    fun observeClients(): RxFlowable<ClientRoomObject>?
    fun observeClient(): RxMaybe<ClientRoomObject>
    fun countOrders(): Int
    fun deleteOrder(id: Int)
}
