/*
 * Describes a hotel chosen as a tour destination. Gson fills each property from the JSON key named
 * in its @SerializedName, and the parent class tags it with the HOTEL place type.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.enums.TourRequestDestinationPlaceType

/**
 * Unlike DestinationPlaceNetworkObject, country and city are flattened into countryId, countryName
 * and cityName, and none of the fields is nullable.
 */
class DestinationHotelPlainObject(
        @SerializedName("id") val id: Int,
        @SerializedName("priority") val priority: Int,
        @SerializedName("name") val name: String,
        @SerializedName("countryId") val countryId: Int,
        @SerializedName("countryName") val countryName: String,
        @SerializedName("cityName") val cityName: String,
        @SerializedName("stars") val stars: Int,
        @SerializedName("closed") val closed: Boolean
) : DestinationPlace(TourRequestDestinationPlaceType.HOTEL)
