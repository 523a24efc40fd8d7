/*
 * Holds a country's numeric id, its Russian and English names and its iso2 code, mapped from JSON
 * by Gson.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageCountryPlainObject (
        @SerializedName("id") val id: Int,
        @SerializedName("name_ru") val nameRu: String,
        @SerializedName("name_en") val nameEn: String,
        @SerializedName("iso2") val iso2: String)
