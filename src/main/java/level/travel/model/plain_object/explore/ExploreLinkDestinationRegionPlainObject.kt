/*
 * Gson-mapped pair of display text and target link for a destination region.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreLinkDestinationRegionPlainObject(
        @SerializedName("text") val text: String,
        @SerializedName("link") val link: String
)
