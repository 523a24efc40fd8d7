/*
 * One category filter option read by Gson, keyed by a RestCategory id, with selected and disabled
 * flags, a minimum price and a hotel count.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryFilterPlainObject(
        @SerializedName("id")
        val id: RestCategory,
        @SerializedName("selected")
        val selected: Boolean,
        @SerializedName("disabled")
        val disabled: Boolean,
        @SerializedName("min_price")
        val minPrice: Int,
        @SerializedName("hotel_count")
        val hotelCount: Int
) : Serializable
