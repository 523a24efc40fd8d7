package level.travel.model.plain_object.client.order

import f8.c_2

/**
 * Holds exactly one order.
 */
class ClientOrderResponse (

    @c_2("order") val order: ClientOrderPlainObject

)
