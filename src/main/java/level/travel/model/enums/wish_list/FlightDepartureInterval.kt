package level.travel.model.enums.wish_list

import com.google.gson.annotations.SerializedName

/**
 * Время вылета
 *
 * values: morning midday evening night
 */
enum class FlightDepartureInterval {
    @SerializedName("morning")
    MORNING,
    @SerializedName("midday")
    MIDDAY,
    @SerializedName("evening")
    EVENING,
    @SerializedName("night")
    NIGHT
}
