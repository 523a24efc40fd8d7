/*
 * Holds a country record that Gson fills from the keys id, name_ru, name_en and iso2; it is
 * Serializable, so it can be passed whole.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HotelCountryPlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name_ru")
    val nameRu: String,
    @SerializedName("name_en")
    val nameEn: String,
    @SerializedName("iso2")
    val iso2: String,
) : Serializable
