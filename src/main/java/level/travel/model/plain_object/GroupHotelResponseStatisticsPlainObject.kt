/*
 * Carries the lowest and highest prices shown in a grouped hotel search reply; unlike its sibling
 * objects it is not Serializable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class GroupHotelResponseStatisticsPlainObject (
    @SerializedName(value = "shown_min_price") val shownMinPrice: Int,
    @SerializedName(value = "shown_max_price") val shownMaxPrice: Int
)
