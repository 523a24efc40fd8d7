/*
 * Country filter option with a numeric id and a name, selected and disabled flags, minimum price
 * and hotel count; unlike the other filter objects it does not implement Serializable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class CountryFilterPlainObject(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("selected")
        val selected: Boolean,
        @SerializedName("disabled")
        val disabled: Boolean,
        @SerializedName("min_price")
        val minPrice: Int,
        @SerializedName("hotel_count")
        val hotelCount: Int
)
