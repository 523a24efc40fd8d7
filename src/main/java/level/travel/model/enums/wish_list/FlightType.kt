package level.travel.model.enums.wish_list

import com.google.gson.annotations.SerializedName

/**
 * flight type
 *
 * values: regular charter block n/a
 */
enum class FlightType {
    @SerializedName("regular")
    REGULAR,
    @SerializedName("charter")
    CHARTER,
    @SerializedName("block")
    BLOCK,
    /**
     * NA maps to "n/a", since the slash rules that out as a plain Kotlin identifier.
     */
    @SerializedName("n/a")
    NA
}
