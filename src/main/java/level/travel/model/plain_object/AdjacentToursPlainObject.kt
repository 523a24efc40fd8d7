/*
 * One adjacent tour option with its duration, price, start date, operator id, and separate hotel
 * and flight availability, mapped from JSON keys; only the tour id may be null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Date
import level.travel.model.enums.Availability

class AdjacentToursPlainObject(
		@SerializedName("tour_id")
		val tourId: String?,
		@SerializedName("duration")
		val duration: Int,
		@SerializedName("price")
		val price: Int,
		@SerializedName("start_date")
		val startDate: Date,
		@SerializedName("accommodation_availability")
		val availabilityHotel: Availability,
		@SerializedName("operator_id")
		val operatorId: Int,
		@SerializedName("flight_seats")
		val availabilityFlight: Availability
)
