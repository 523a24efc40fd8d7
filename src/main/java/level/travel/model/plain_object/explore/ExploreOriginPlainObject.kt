/*
 * Gson-mapped origin place: id, kind, names, form3 name, country code and optional country names.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

/**
 * The country name keys are spelled contry_, so renaming these properties must keep the annotation
 * strings.
 */
class ExploreOriginPlainObject(
        @SerializedName("id") val id: Int,
        @SerializedName("kind") val kind: String,
        @SerializedName("name_ru") val nameRu: String,
        @SerializedName("name_en") val nameEn: String,
        @SerializedName("name_ru_form3") val nameRuForm3: String,
        @SerializedName("country_code") val countryCode: String,
        @SerializedName("contry_name_ru") val countryNameRu: String?,
        @SerializedName("contry_name_en") val countryNameEn: String?
)
