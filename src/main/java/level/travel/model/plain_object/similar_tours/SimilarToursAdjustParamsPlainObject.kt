/*
 * Gson-mapped adjust_params part of a similar-tours request: a start date, nights, adults and
 * optional kid ages, with kidsAges the only nullable field.
 */
package level.travel.model.plain_object.similar_tours

import com.google.gson.annotations.SerializedName
import java.util.Date

class SimilarToursAdjustParamsPlainObject(
        @field:SerializedName("start_date") val startDate: Date,
        @field:SerializedName("nights_count") val nightsCount: Int,
        @field:SerializedName("adults_count") val adultsCount: Int,
        @field:SerializedName("kids_ages") val kidsAges: List<Int>?
)
