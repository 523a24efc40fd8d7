/*
 * Holds a city's id, Russian and English names and IATA code, parsed by Gson.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelCityPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("name_ru") val nameRu: String,
    @SerializedName(value = "name_en") val nameEn: String,
    @SerializedName(value = "iata") val iata: String
)
