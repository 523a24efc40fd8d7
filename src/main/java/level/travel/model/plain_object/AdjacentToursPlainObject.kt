package level.travel.model.plain_object

import f8.c_2
import java.util.Date
import level.travel.model.enums.Availability

/**
 * Only tourId may be absent; every other field here is non-null.
 */
class AdjacentToursPlainObject(
		@c_2("tour_id")
		val tourId: String?,
		@c_2("duration")
		val duration: Int,
		@c_2("price")
		val price: Int,
		@c_2("start_date")
		val startDate: Date,
		@c_2("accommodation_availability")
		val availabilityHotel: Availability,
		@c_2("operator_id")
		val operatorId: Int,
		@c_2("flight_seats")
		val availabilityFlight: Availability
)
