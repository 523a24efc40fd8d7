/*
 * Gson-mapped explore search parameters: duration range, departure and place ids, a start-date
 * window given both as dates and as dynamic integers, adults, source and search type.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName
import java.util.Date
import level.travel.model.enums.SearchType

/**
 * Dates are parsed with the Gson instance's date format, so a JSON date string in another format
 * makes deserialization fail.
 */
class ExplorePresenterParamsPlainObject(
        @SerializedName("duration_from") val durationFrom: Int,
        @SerializedName("duration_to") val durationTo: Int,
        @SerializedName("departure_ids") val departureIds: List<Int>,
        @SerializedName("place_ids") val placeIds: List<Int>,
        @SerializedName("cached") val cached: Boolean,

        @SerializedName("any_origin") val anyOrigin: Boolean,
        @SerializedName("start_date_from") val startDateFrom: Date,
        @SerializedName("start_date_to") val startDateTo: Date,
        @SerializedName("start_date_from_dynamic") val startDateFromDynamic: Int,
        @SerializedName("start_date_to_dynamic") val startDateToDynamic: Int,

        @SerializedName("adults") val adults: Int,
        @SerializedName("source") val source: String,
        @SerializedName("search_type") val searchType: SearchType
)
