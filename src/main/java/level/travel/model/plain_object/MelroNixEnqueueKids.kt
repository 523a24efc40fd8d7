/*
 * Gson model of the children in a search: count and ages.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class MelroNixEnqueueKids(
        @SerializedName("count") val count: Int,
        @SerializedName("ages") val ages: List<Int>
)
