/*
 * Four transfer-time ranges, from under three hours to over twelve, that Gson reads and writes
 * under the snake_case names listed in the doc comment.
 */
package level.travel.model.enums.wish_list

import com.google.gson.annotations.SerializedName

/**
 * flight_transition
 *
 * values: less_than_3_hours less_than_6_hours
 *         less_than_12_hours more_than_12_hours
 */
enum class FlightTransition {
    @SerializedName("less_than_3_hours")
    LESS_THAN_3_HOURS,
    @SerializedName("less_than_6_hours")
    LESS_THAN_6_HOURS,
    @SerializedName("less_than_12_hours")
    LESS_THAN_12_HOURS,
    @SerializedName("more_than_12_hours")
    MORE_THAN_12_HOURS
}
