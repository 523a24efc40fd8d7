/*
 * Holds the hotel summary inside a package; country and region are nullable, so a response that
 * lacks them still parses, with null in those properties.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageHotelPlainObject(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("stars") val stars: Int,
        @SerializedName("country") val country: PackageCountryPlainObject?,
        @SerializedName("region") val region: PackageRegionPlainObject?
)
