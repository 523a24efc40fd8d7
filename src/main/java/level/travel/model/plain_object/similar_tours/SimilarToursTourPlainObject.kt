/*
 * Gson-mapped single tour in a similar-tours reply: id, start and end dates, nights, optional
 * pansion, net price, fuel charge, price, request id, room type and operator.
 */
package level.travel.model.plain_object.similar_tours

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Data-class equality covers all eleven fields, but the reply's own equals checks only id, so
 * changing prices or dates does not make two replies differ.
 */
data class SimilarToursTourPlainObject(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("start_date") val startDate: Date,
        @field:SerializedName("nights_count") val nightsCount: Int,
        @field:SerializedName("pansion") val pansion: SimilarToursTourPansionPlainObject?,
        @field:SerializedName("net_price") val netPrice: Int,
        @field:SerializedName("fuel_charge") val fuelCharge: Int,
        @field:SerializedName("price") val price: Int,
        @field:SerializedName("request_id") val requestId: String,
        @field:SerializedName("end_date") val endDate: Date,
        @field:SerializedName("room_type") val roomType: String,
        @field:SerializedName("operator") val operator: SimilarToursTourOperatorPlainObject
)
