/*
 * Holds past search requests parsed by Gson, together with a success flag from the same JSON
 * response.
 */
package level.travel.model.plain_object.search

import com.google.gson.annotations.SerializedName
import java.util.Date

class SearchHistoryPlainObject(

        @SerializedName("search_history") val searchHistory: List<PreviousRequest>,

        @SerializedName("success") val success: Boolean

) {
    /**
     * kidsAges is one string, not a list. The four start and end date bounds are Date values
     * parsed with the date format the Gson instance is configured with. Only toCountry and
     * fromCountry may be null.
     */
    class PreviousRequest(

            @SerializedName("kids") val kids: Int,

            @SerializedName("adults") val adults: Int,

            @SerializedName("from_city") val fromCity: String,

            @SerializedName("kids_ages") val kidsAges: String,

            @SerializedName("to_country") val toCountry: String?,

            @SerializedName("from_country") val fromCountry: String?,

            @SerializedName("start_date_from") val startDateFrom: Date,

            @SerializedName("start_date_till") val startDateTill: Date,

            @SerializedName("end_date_from") val endDateFrom: Date,

            @SerializedName("end_date_till") val endDateTill: Date
    )
}
