package level.travel.model.plain_object.client.order

import f8.c_2

/**
 * Not Serializable itself, unlike the orders it holds.
 */
class ClientOrdersResponse (

    @c_2("orders") val orders: List<ClientOrderPlainObject>

)
