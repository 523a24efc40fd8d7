/*
 * Serializable origin or destination point of an order flight as Gson reads it: id, code, name,
 * time zone text and ICAO code, all declared non-null.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClientOrderFlightDetailsPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("timezone")
    val timeZone: String,

    @SerializedName("icao")
    val icao: String
) : Serializable
