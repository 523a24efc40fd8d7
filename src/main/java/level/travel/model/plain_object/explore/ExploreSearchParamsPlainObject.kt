/*
 * Gson-mapped search parameters: search type, start and optional end dates each with a flex value,
 * duration, adults, optional kids, flex flags and from/to points.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName
import java.util.Date
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.wishlist.KidsCountPlainObject

/**
 * Only endDate and kids are nullable, yet an absent key for another property leaves Gson's
 * default: null for objects, 0 or false for primitives.
 */
class ExploreSearchParamsPlainObject(
        @SerializedName("search_type") val searchType: SearchType,
        @SerializedName("start_date") val startDate: Date,
        @SerializedName("start_date_flex") val startDateFlex: Int,
        @SerializedName("end_date") val endDate: Date?,
        @SerializedName("end_date_flex") val endDateFlex: Int,
        @SerializedName("duration") val duration: Int,
        @SerializedName("adults") val adults: Int,
        @SerializedName("kids") val kids: KidsCountPlainObject?,
        @SerializedName("flex_nights") val flexNights: Boolean,
        @SerializedName("flex_dates") val flexDates: Boolean,
        @SerializedName("from") val from: ExploreFromToObject,
        @SerializedName("to") val to: ExploreFromToObject
)
