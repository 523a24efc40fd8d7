/*
 * Hotel of a client order as Gson reads it. Stars and image may be null, while place nests the
 * city and its country.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClientOrderHotelPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("stars")
    val stars: Int?,

    @SerializedName("place")
    val place: ClientOrderHotelCityPlainObject,

    @SerializedName("image")
    val image: String?
) : Serializable
