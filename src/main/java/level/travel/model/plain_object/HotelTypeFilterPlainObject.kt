package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Same shape as CategoryFilterPlainObject, keyed by the hotel type name.
 */
class HotelTypeFilterPlainObject(
        @SerializedName("id")
        val id: String,
        @SerializedName("selected")
        val selected: Boolean,
        @SerializedName("disabled")
        val disabled: Boolean,
        @SerializedName("min_price")
        val minPrice: Int,
        @SerializedName("hotel_count")
        val hotelCount: Int
) : Serializable
