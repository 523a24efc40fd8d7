/*
 * Groups promotional live data parsed by Gson: recent orders, hot prices per country, hot tours
 * and a count of tours found today. Each nested class maps one element of its JSON array.
 */
package level.travel.model.plain_object.search

import com.google.gson.annotations.SerializedName

/**
 * Only hotPricesForCountry is nullable here, so callers must handle it being null when the JSON
 * lacks it.
 */
class LiveInfoPromoPlainObject(

        @SerializedName("latest_orders") val latestOrders: List<LatestOrderPlainObject>,

        @SerializedName("hot_prices_for_country") val hotPricesForCountry: List<HotPriceForCountryPlainObject>?,

        @SerializedName("hot_tours") val hotTours: List<HotTourPlainObject>,

        @SerializedName("found_tours_today") val foundToursToday: Int

) {
    /**
     * A title and description pair for one recent order.
     */
    class LatestOrderPlainObject(

            @SerializedName("title") val title: String,

            @SerializedName("description") val description: String
    )


    class HotPriceForCountryPlainObject(

            @SerializedName("name") val name: String,

            @SerializedName("price") val price: Float
    )


    /**
     * Each hot tour carries a Float price, a link, a Long order id and an Int country id.
     */
    class HotTourPlainObject(

            @SerializedName("destination") val destination: String,

            @SerializedName("price") val price: Float,

            @SerializedName("link") val link: String,

            @SerializedName("order_id") val orderId: Long,

            @SerializedName("country_id") val countryId: Int
    )
}
