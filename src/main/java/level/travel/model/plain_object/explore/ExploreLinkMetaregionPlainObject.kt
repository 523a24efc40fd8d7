/*
 * Gson-mapped pair of display text and target link for a metaregion.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreLinkMetaregionPlainObject(
        @SerializedName("text") val text: String,
        @SerializedName("link") val link: String
)
