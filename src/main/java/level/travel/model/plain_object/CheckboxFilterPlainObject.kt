/*
 * A filter option whose id is itself a Boolean value rather than an enum. Alongside the id it
 * holds selected and disabled flags, a nullable name, a minimum price and a hotel count.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CheckboxFilterPlainObject(
        @SerializedName("id")
        val id: Boolean,
        @SerializedName("selected")
        val selected: Boolean,
        @SerializedName("disabled")
        val disabled: Boolean,
        @SerializedName("name")
        val name: String?,
        @SerializedName("min_price")
        val minPrice: Int,
        @SerializedName("hotel_count")
        val hotelCount: Int
) : Serializable
