package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * The hotel star range of a search, bounds included.
 */
class MelroNixEnqueueStars(
        @SerializedName("from") val from: Int,
        @SerializedName("to") val to: Int
)
