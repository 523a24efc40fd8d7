/*
 * Gson-mapped pair of display text and target link for a modifier.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreLinkModifiersPlainObject(
        @SerializedName("text") val text: String,
        @SerializedName("link") val link: String
)
