/*
 * Gson-mapped destination entry holding a nameForm3 label and the link it opens.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreNearestDestinationPlaintObject(
        @SerializedName("nameForm3") val nameForm3: String,
        @SerializedName("link") val link: String
)
