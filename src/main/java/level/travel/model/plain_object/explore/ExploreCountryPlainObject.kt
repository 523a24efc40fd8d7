/*
 * Holds one country parsed by Gson: id, names, iso2 and two optional image fields, thumb and
 * x800x620.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreCountryPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("name_ru") val nameRu: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("iso2") val iso2: String,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("x800x620") val x800x620: String?
)
