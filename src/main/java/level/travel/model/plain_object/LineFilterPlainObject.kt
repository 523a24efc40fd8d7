/*
 * Describes one filter entry keyed by an integer id, with its selected and disabled flags.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Lowest price and hotel count are declared non-null here, and Serializable permits Java object
 * serialization.
 */
class LineFilterPlainObject(
        @SerializedName("id")
        val id: Int,

        @SerializedName("selected")
        val selected: Boolean,

        @SerializedName("disabled")
        val disabled: Boolean,

        @SerializedName("min_price")
        val minPrice: Int,

        @SerializedName("hotel_count")
        val hotelCount: Int
): Serializable
