/*
 * Gson-mapped page metadata; the JSON key h1 fills header, next to title and short description.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreMetadataPlainObject (
        @SerializedName("h1") val header: String,
        @SerializedName("title") val title: String,
        @SerializedName("short_description") val shortDescription: String
)
