package level.travel.model.enums.wish_list

import com.google.gson.annotations.SerializedName

/**
 * flight class
 *
 * values: econom business
 */
enum class FlightClass {
    @SerializedName("econom")
    ECONOM,
    @SerializedName("business")
    BUSINESS
}
