package level.travel.model.plain_object.similar_tours

import f8.c_2
import java.util.Date

/**
 * Kids ages is a non-null list here, unlike in adjust params; only pansion name may be null.
 */
class SimilarToursSearchParamsPlainObject(
        @field:c_2("start_date") val startDate: Date,
        @field:c_2("departure_id") val departureId: Int,
        @field:c_2("nights_count") val nightsCount: Int,
        @field:c_2("adults_count") val adultsCount: Int,
        @field:c_2("kids_ages") val kidsAges: List<Int>,
        @field:c_2("hotel_id") val hotelId: Int,
        @field:c_2("pansion_name") val pansionName: String?,
        @field:c_2("operator_id") val operatorId: Int,
        @field:c_2("room_type") val roomType: String
)
