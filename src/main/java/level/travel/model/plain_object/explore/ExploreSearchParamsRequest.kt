/*
 * Holds the parameters of an explore search as one object for Gson, which writes each property
 * under the snake_case key in its annotation, so renaming a property keeps the JSON unchanged.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName
import java.util.Date
import level.travel.model.enums.SearchType

/**
 * Every property is non-null, so each key, including both the fixed and the dynamic start-date
 * bounds, is present when written.
 */
class ExploreSearchParamsRequest(
    @SerializedName("duration_to") val durationTo: Int,
    @SerializedName("place_ids") val placeIds: List<Int>,
    @SerializedName("cached") val cached: Boolean,
    @SerializedName("any_origin") val anyOrigin: Boolean,
    @SerializedName("duration_from") val durationFrom: Int,
    @SerializedName("departure_ids") val departureIds: List<Int>,
    @SerializedName("start_date_from") val startDateFrom: Date,
    @SerializedName("start_date_to") val startDateTo: Date,
    @SerializedName("start_date_from_dynamic") val startDateFromDynamic: Int,
    @SerializedName("start_date_to_dynamic") val startDateToDynamic: Int,
    @SerializedName("adults") val adults: Int,
    @SerializedName("source") val source: String,
    @SerializedName("search_type") val searchType: SearchType,
)
