package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Фильтр питания.

class MealFilterPlainObject(
        @SerializedName("id")
        val id: String,

        @SerializedName("selected")
        val selected: Boolean,

        @SerializedName("disabled")
        val disabled: Boolean,

        @SerializedName("name")
        val name: String,

        @SerializedName("min_price")
        val minPrice: Int,

        @SerializedName("hotel_count")
        val hotelCount: Int
): Serializable
