/*
 * One point of a price chart: an IsoDate start date, a link, and a nullable price that stays null
 * when the JSON omits it.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.plain_object.wishlist.IsoDate

class TourPriceChartEntryPlainObject(
    @SerializedName("price") val price: Int?,
    @SerializedName("start_date") val startDate: IsoDate,
    @SerializedName("link") val link: String,
)
