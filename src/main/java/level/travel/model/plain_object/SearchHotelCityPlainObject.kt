/*
 * Gson reads a city's Russian and English names from the name_ru and name_en keys.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

data class SearchHotelCityPlainObject(
    @SerializedName("name_ru") val nameRu: String,
    @SerializedName("name_en") val nameEn: String
)
