/*
 * One cell of a price matrix: a start date, a price, a link, and a night count read from the
 * "nights" key into duration. The empty flag is nullable and stays null when the key is absent.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.plain_object.wishlist.IsoDate

class TourPriceMatrixEntryPlainObject(
    @SerializedName("start_date") val startDate: IsoDate,
    @SerializedName("nights") val duration: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("empty") val isEmpty: Boolean?,
    @SerializedName("link") val link: String,
)
