/*
 * Wraps the single order that the response JSON carries under the key order.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

class ClientOrderResponse (

    @SerializedName("order") val order: ClientOrderPlainObject

)
