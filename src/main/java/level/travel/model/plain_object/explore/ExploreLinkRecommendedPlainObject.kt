/*
 * Gson-mapped recommended link with display text, target link and a non-null integer price.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreLinkRecommendedPlainObject(
        @SerializedName("text") val text: String,
        @SerializedName("link") val link: String,
        @SerializedName("price") val price: Int
)
