/*
 * Wraps the list of orders that the response JSON carries under orders.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

class ClientOrdersResponse (

    @SerializedName("orders") val orders: List<ClientOrderPlainObject>

)
