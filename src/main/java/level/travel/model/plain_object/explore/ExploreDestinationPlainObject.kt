/*
 * Holds a destination parsed by Gson; unlike the country-params type, countryCode here is
 * non-null, though the country names stay optional.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

/**
 * The annotation strings set the JSON keys.
 */
class ExploreDestinationPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("kind") val kind: String,
    @SerializedName("name_ru") val nameRu: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("name_ru_form3") val nameRuForm3: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("contry_name_ru") val countryNameRu: String?,
    @SerializedName("contry_name_en") val countryNameEn: String?
)
