/*
 * Serializable city of an order hotel as Gson reads it: an id, names from the name_ru and name_en
 * keys, and a required country object.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import level.travel.model.plain_object.HotelCountryPlainObject

class ClientOrderHotelCityPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name_ru")
    val nameRu: String,

    @SerializedName("name_en")
    val nameEn: String,

    @SerializedName("country")
    val country: HotelCountryPlainObject
) : Serializable
