/*
 * One beach-type filter option read by Gson: its BeachType, selected and disabled flags, and the
 * minimum price and hotel count reported for it.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BeachTypeFilterPlainObject(
        @SerializedName("id")
        val id: BeachType,
        @SerializedName("selected")
        val selected: Boolean,
        @SerializedName("disabled")
        val disabled: Boolean,
        @SerializedName("min_price")
        val minPrice: Int,
        @SerializedName("hotel_count")
        val hotelCount: Int
) : Serializable
