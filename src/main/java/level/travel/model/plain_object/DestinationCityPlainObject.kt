/*
 * City destination read by Gson that passes CITY to the DestinationPlace constructor, so every
 * instance carries that type whatever the JSON holds. Its country fields use the camelCase keys
 * "countryId" and "countryName".
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.enums.TourRequestDestinationPlaceType

class DestinationCityPlainObject(
        @SerializedName("id")
        val id: Int,
        @SerializedName("priority")
        val priority: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("countryId")
        val countryId: Int,
        @SerializedName("countryName")
        val countryName: String,
        @SerializedName("visa_type_info")
        val visaType: CountryVisaType?,
        @SerializedName("closed")
        val closed: Boolean
) : DestinationPlace(
        type = TourRequestDestinationPlaceType.CITY
)
