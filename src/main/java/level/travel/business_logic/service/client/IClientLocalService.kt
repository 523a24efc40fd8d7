/*
 * Defines local access to the stored client, its paged orders and per-token tourist lists, mixing
 * a plain nullable read, RxJava streams and suspending calls for order pages.
 */
package level.travel.business_logic.service.client

import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.model.plain_object.client.tourists.ClientTouristPlainObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/** Локальный сервис клиента поверх Room DAO и сессии. */
interface IClientLocalService {
    /**
     * This is a synchronous read that callers must null-check, whereas fetchClientMaybe reports
     * absence as an empty Maybe.
     */
    fun getClient(): ClientPlainObject?

    fun getTourists(authToken: String): Maybe<List<ClientTouristPlainObject>>

    fun fetchClientMaybe(): Maybe<ClientPlainObject>

    fun deleteClient(): Single<Boolean>

    fun fetchOrder(orderId: Int): Maybe<ClientOrderPlainObject>

    /**
     * As a Flowable, this may emit many times, whereas fetchClientMaybe emits at most once.
     */
    fun observeClient(): Flowable<ClientPlainObject>

    fun saveClient(client: ClientPlainObject): Completable

    /**
     * The page number groups the orders, and fetchOrders takes the same number to read them back.
     */
    suspend fun saveOrders(page: Int, orders: List<ClientOrderPlainObject>)

    fun saveTourists(authToken: String, tourists: List<ClientTouristPlainObject>)

    suspend fun fetchOrders(page: Int): List<ClientOrderPlainObject>
}
