package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model represent filter object.
 */
class SuperCashbackFilterPlainObject(
        @SerializedName("id") val id: Boolean,
        @SerializedName("selected") val selected: Boolean,
        @SerializedName("disabled") val disabled: Boolean,
        @SerializedName("min_price") val minPrice: Int,
        @SerializedName("hotel_count") val hotelCount: Int
) : Serializable
