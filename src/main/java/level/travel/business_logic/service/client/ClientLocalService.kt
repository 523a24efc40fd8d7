/*
 * Keeps the client profile and paged orders in a Room DAO, with each order stored as JSON text,
 * and holds tourist lists only in an in-memory map keyed by auth token. Saving or deleting the
 * client updates the session controller first and then the DAO, so the session tracks the stored
 * record. Orders are written one page at a time: saveOrders clears the page, then inserts the new
 * orders with their list index as ordinal, and fetchOrders decodes that page back through the
 * converter's gson. Client calls are wrapped in RxJava types, while order paging uses coroutines
 * on the IO dispatcher.
 */
package level.travel.business_logic.service.client

import app.dao.ClientRoomDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import level.travel.JsonConverter
import level.travel.business_logic.mapper.ClientMapper
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.model.plain_object.client.tourists.ClientTouristPlainObject
import level.travel.model.room_object.ClientOrderRoomObject
import level.travel.presentation.SessionController
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/** Реализация [IClientLocalService] на основе Room DAO и сессии. */
class ClientLocalService(
    private val clientDao: ClientRoomDao,
    private val sessionProvider: SessionController,
    private val gsonProvider: JsonConverter,
) : IClientLocalService {

    /** Кэш туристов в памяти по токену авторизации. */
    private val touristsByToken = HashMap<String, List<ClientTouristPlainObject>>()

    override fun getClient(): ClientPlainObject? = clientDao.getClient()?.toPlain()

    /**
     * Returns an empty Maybe when nothing was saved for this token; nothing here writes tourists
     * to the DAO.
     */
    override fun getTourists(authToken: String): Maybe<List<ClientTouristPlainObject>> {
        val tourists = touristsByToken[authToken]
        return tourists?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    override fun fetchClientMaybe(): Maybe<ClientPlainObject> {
        return clientDao.fetchClientMaybe().map { it.toPlain() }
    }

    override fun deleteClient(): Single<Boolean> {
        // The session client is cleared before the DAO delete. The result is true for a nonzero
        // count, so 1 row deleted gives true and 0 gives false.
        return Single.create { emitter ->
            sessionProvider.setClient(null)
            emitter.onSuccess(clientDao.deleteClient() != 0)
        }
    }

    override fun fetchOrder(orderId: Int): Maybe<ClientOrderPlainObject> {
        // A missing row completes empty instead of signalling an error, and a found row is decoded
        // from its stored JSON.
        return Maybe.create { emitter ->
            val order = clientDao.getOrder(orderId)?.let(::decodeOrder)
            if (order != null) emitter.onSuccess(order) else emitter.onComplete()
        }
    }

    override fun observeClient(): Flowable<ClientPlainObject> {
        return clientDao.fetchClientFlowable().map { it.toPlain() }
    }

    /**
     * The session is set from the mapped DTO before the DAO write.
     */
    override fun saveClient(client: ClientPlainObject): Completable {
        return Completable.create { emitter ->
            sessionProvider.setClient(ClientMapper.toDto(client))
            clientDao.saveClient(client.toModel())
            emitter.onComplete()
        }
    }

    /**
     * Deleting the page before inserting replaces it as a whole, so orders left out of the new
     * list do not remain. For example, saving 3 orders to page 2 stores ordinals 0, 1 and 2 on
     * page 2.
     */
    override suspend fun saveOrders(page: Int, orders: List<ClientOrderPlainObject>) {
        withContext(Dispatchers.IO) {
            val orderModels =
                orders.mapIndexed { index, order -> encodeOrder(order, page, index) }
            clientDao.deleteOrder(page)
            clientDao.saveOrders(orderModels)
        }
    }

    override fun saveTourists(authToken: String, tourists: List<ClientTouristPlainObject>) {
        touristsByToken[authToken] = tourists
    }

    override suspend fun fetchOrders(page: Int): List<ClientOrderPlainObject> {
        return withContext(Dispatchers.IO) {
            // A null result from listOrders becomes an empty list, so a page that was never saved
            // yields no orders.
            clientDao.listOrders(page).orEmpty().map(::decodeOrder)
        }
    }

    private fun decodeOrder(model: ClientOrderRoomObject): ClientOrderPlainObject {
        return gsonProvider.gson.fromJson(model.jsonData, ClientOrderPlainObject::class.java)
    }

    /**
     * ordinal keeps the order's position within its page, and the whole order is kept as JSON so
     * decodeOrder can rebuild it.
     */
    private fun encodeOrder(
        order: ClientOrderPlainObject,
        page: Int,
        index: Int,
    ): ClientOrderRoomObject {
        return ClientOrderRoomObject(
            id = order.id,
            ordinal = index,
            page = page,
            jsonData = gsonProvider.toJson(order),
        )
    }
}
