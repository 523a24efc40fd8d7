/*
 * Outbound and return legs of an order's flight, read from the to and back keys. Both legs are
 * declared non-null.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName

class OrderFlightPlainObject(
        @SerializedName("to")
        val to: OrderFlightDirectionPlainObject,
        @SerializedName("back")
        val back: OrderFlightDirectionPlainObject
)
