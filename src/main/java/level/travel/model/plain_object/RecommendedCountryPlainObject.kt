/*
 * Gson fills one recommended country entry from JSON: text, link, image and an integer price, plus
 * a start_date parsed into IsoDate.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.plain_object.wishlist.IsoDate

class RecommendedCountryPlainObject(
    @SerializedName("text") val text: String,
    @SerializedName("link") val link: String,
    @SerializedName("image") val image: String,
    @SerializedName("price") val price: Int,
    @SerializedName("start_date") val startDate: IsoDate
)
