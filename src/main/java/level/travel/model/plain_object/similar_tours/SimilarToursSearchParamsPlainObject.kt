/*
 * Gson-mapped search_params describing the tour to match: start date, departure, nights, adults,
 * kid ages, hotel, pansion name, operator and room type.
 */
package level.travel.model.plain_object.similar_tours

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Unlike the adjust params, kidsAges is non-null here, so callers must pass a list, empty if there
 * are none; pansionName is the only nullable field.
 */
class SimilarToursSearchParamsPlainObject(
        @field:SerializedName("start_date") val startDate: Date,
        @field:SerializedName("departure_id") val departureId: Int,
        @field:SerializedName("nights_count") val nightsCount: Int,
        @field:SerializedName("adults_count") val adultsCount: Int,
        @field:SerializedName("kids_ages") val kidsAges: List<Int>,
        @field:SerializedName("hotel_id") val hotelId: Int,
        @field:SerializedName("pansion_name") val pansionName: String?,
        @field:SerializedName("operator_id") val operatorId: Int,
        @field:SerializedName("room_type") val roomType: String
)
