/*
 * Gson-mapped month link: display text, target link and a price that may be null.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreLinkMonthPlainObject(
        @SerializedName("text") val text: String,
        @SerializedName("link") val link: String,
        @SerializedName("price") val price: Int?
)
