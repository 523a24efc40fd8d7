/*
 * Raw destination entry as parsed from JSON, with its type kept as a plain string.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * The name property accepts either a name key or a name_ru key, so responses using either spelling
 * fill it.
 */
class DestinationPlaceNetworkObject(
        @SerializedName("id") val id: Int,
        @SerializedName("priority") val priority: Int,
        @SerializedName("type") val type: String,
        @SerializedName("name", alternate = ["name_ru"]) val name: String,
        @SerializedName("city_ru") val cityRu: String?,
        @SerializedName("stars") val stars: Int?,
        @SerializedName("closed") val closed: Boolean,
        @SerializedName("country") val country: DestinationPlaceCountryNetworkObject?,
        @SerializedName("visa_type_info") val visaType: CountryVisaType?
)
