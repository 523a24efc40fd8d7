package level.travel.model.plain_object.similar_tours

import f8.c_2
import java.util.Date

/**
 * Equality here covers every field, but the response's equals compares tours by id only. Only
 * pansion may be null.
 */
data class SimilarToursTourPlainObject(
        @field:c_2("id") val id: String,
        @field:c_2("start_date") val startDate: Date,
        @field:c_2("nights_count") val nightsCount: Int,
        @field:c_2("pansion") val pansion: SimilarToursTourPansionPlainObject?,
        @field:c_2("net_price") val netPrice: Int,
        @field:c_2("fuel_charge") val fuelCharge: Int,
        @field:c_2("price") val price: Int,
        @field:c_2("request_id") val requestId: String,
        @field:c_2("end_date") val endDate: Date,
        @field:c_2("room_type") val roomType: String,
        @field:c_2("operator") val operator: SimilarToursTourOperatorPlainObject
)
