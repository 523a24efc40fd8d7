/*
 * Holds a country link offer parsed by Gson: price, start date, duration, nights, optional image
 * and linked regions.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * start_date is parsed into a Date with the date format configured on the Gson instance.
 */
class ExploreLinkCountryPlainObject(
    @SerializedName("text") val text: String,
    @SerializedName("link") val link: String,
    @SerializedName("price") val price: Int,
    @SerializedName("start_date") val startDate: Date,
    @SerializedName("duration") val duration: Int,
    @SerializedName("image") val image: String?,
    @SerializedName("nights") val nights: Int,
    @SerializedName("linked_regions") val linkedRegions: List<ExploreLinkRegionPlainObject>?
)
