/*
 * Enum of beach kinds that Gson reads from "DESIGNATED" or "PUBLIC", each holding a string
 * resource id for its label.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.R

enum class BeachType(
        val label: Int
) {

    @SerializedName(value = "DESIGNATED")
    DESIGNATED(
            label = R.string.tour_filter_beach_designated_text
    ),

    @SerializedName(value = "PUBLIC")
    PUBLIC(
            label = R.string.tour_filter_beach_shared_text
    )

}
