/*
 * Nullable counts of tourists, orders and countries for a client. It implements Serializable
 * because ClientPlainObject, which is Serializable, holds it in a field.
 */
package level.travel.model.plain_object.client

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClientExtraPlainObject(
        @SerializedName("tourists")
        val tourists: Int?,

        @SerializedName("orders")
        val orders: Int?,

        @SerializedName("countries")
        val countries: Int?
) : Serializable
