/*
 * Luggage options mapped by Gson to snake_case names; SKY_INVENTORY becomes "sky_inventory".
 */
package level.travel.model.enums.wish_list

import com.google.gson.annotations.SerializedName

/**
 * Багаж
 */
enum class FlightLuggageType {
    @SerializedName("without")
    WITHOUT,
    @SerializedName("hand")
    HAND,
    @SerializedName("hold")
    HOLD,
    @SerializedName("sky_inventory")
    SKY_INVENTORY
}
