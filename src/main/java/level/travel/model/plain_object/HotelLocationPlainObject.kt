/*
 * Places a hotel in a required country and an optional region.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelLocationPlainObject(
    @SerializedName("country")
    val country: LocationCountryPlainObject,
    @SerializedName("region")
    val region: LocationRegionPlainObject?
)
