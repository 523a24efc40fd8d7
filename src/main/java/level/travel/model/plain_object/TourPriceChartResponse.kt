/*
 * Wrapper whose result array holds the price chart entries in the order they appear in the JSON.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class TourPriceChartResponse(
    @SerializedName("result") val result: List<TourPriceChartEntryPlainObject>,
)
