/*
 * Gson-mapped request body for one tour search to be enqueued. It carries the origin, destination,
 * a date window with optional flex values, nights, adults, kids, hotel stars, extra options, a
 * free-text query and the search type. Each property is written under the JSON key given in its
 * SerializedName.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.util.Date

import level.travel.model.enums.SearchType

class MelroNixEnqueueSearchParams(
    @SerializedName("from") val from: MelroNixEnqueueFrom,
    @SerializedName("to") val to: MelroNixEnqueueTo,
    @SerializedName("start_date") val startDate: Date,
    @SerializedName("start_date_primary") val startDatePrimary: Date?,
    @SerializedName("start_date_flex") val startDateFlex: Int?,
    @SerializedName("end_date") val endDate: Date?,
    @SerializedName("end_date_primary") val endDatePrimary: Date?,
    @SerializedName("end_date_flex") val endDateFlex: Int?,
    @SerializedName("nights") val nights: MelroNixEnqueueNights,
    @SerializedName("adults") val adults: Int,
    @SerializedName("kids") val kids: MelroNixEnqueueKids,
    @SerializedName("stars") val stars: MelroNixEnqueueStars,
    @SerializedName("options") val options: MelroNixEnqueueOptions,
    @SerializedName("query") val query: String,
    @SerializedName("search_type") val searchType: SearchType,
)
