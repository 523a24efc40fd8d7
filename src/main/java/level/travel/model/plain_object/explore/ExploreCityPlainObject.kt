/*
 * Holds one city parsed by Gson: id, Russian and English names, iso2 code and an optional
 * thumbnail.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreCityPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("name_ru") val nameRu: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("iso2") val iso2: String,
    @SerializedName("thumb") val thumb: String?
)
