/*
 * Gson search options: a minimum price and an optional flexible-dates value.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class MelroNixEnqueueOptions(
        @SerializedName("from_price") val fromPrice: Int,
        @SerializedName("flex_dates") val flexDates: Int?
)
