/*
 * Holds a place's parameters parsed by Gson, with its kind, names and optional country code and
 * country names.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the annotation strings, not the property names.
 */
class ExploreCountryParamsPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("kind") val kind: String,
    @SerializedName("name_ru") val nameRu: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("name_ru_form3") val nameRuForm3: String,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("contry_name_ru") val countryNameRu: String?,
    @SerializedName("contry_name_en") val countryNameEn: String?
)
