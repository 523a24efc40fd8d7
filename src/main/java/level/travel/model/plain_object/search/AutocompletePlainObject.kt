/*
 * Holds one group of autocomplete search results as parsed by Gson, where each result carries an
 * id, names, country data and optional display fields.
 */
package level.travel.model.plain_object.search

import com.google.gson.annotations.SerializedName

/**
 * One group of results: groupName labels the group, and results keeps the entries in the order of
 * the JSON array.
 */
class AutocompletePlainObject(

        @SerializedName("group_name") val groupName: String,

        @SerializedName("results") val results: List<Result>

) {
    /**
     * The JSON key name fills nameRu, and activeRegions is a single string. The nullable fields,
     * such as budget, stars, cityName and publicUrl, can be null, so callers must check them.
     */
    class Result(

            @SerializedName("id") val id: Int,

            @SerializedName("name") val nameRu: String,

            @SerializedName("name_en") val nameEn: String,

            @SerializedName("iso2") val iso2: String,

            @SerializedName("budget") val budget: Int?,

            @SerializedName("visa_type") val visaType: String?,

            @SerializedName("image") val image: String?,

            @SerializedName("country_name_ru") val countryNameRu: String,

            @SerializedName("country_name_en") val countryNameEn: String,

            @SerializedName("country_id") val countryId: Int,

            @SerializedName("description") val description: String?,

            @SerializedName("icon") val icon: String?,

            @SerializedName("city_name") val cityName: String?,

            @SerializedName("public_url") val publicUrl: String?,

            @SerializedName("stars") val stars: Int?,

            @SerializedName("active_regions") val activeRegions: String

    )
}
