package level.travel.model.hit_storage.dto.params

import f8.c_2
import level.travel.model.enums.Availability
import java.util.Date

/**
 * Only surcharge, labels and confirmabilityIndex may be null. Every other field is required. Price
 * and surcharge are Int, so fractional amounts cannot be carried.
 */
class VariantHSDTO(
	@c_2("on_top") val onTop: Boolean,
	@c_2("instant_confirm") val instantConfirm: Boolean,
	@c_2("meal_id") val mealId: String,
	@c_2("meal_name") val mealName: String,
	@c_2("meal_type") val mealType: String,
	@c_2("price") val price: Int,
	@c_2("room_id") val roomId: String,
	@c_2("room_name") val roomName: String,
	@c_2("room_type") val roomType: String,
	@c_2("operator_id") val operatorId: Int,
	@c_2("operator_name") val operatorName: String,
	@c_2("accommodation_availability") val accommodationAvailability: Availability,
	@c_2("flight_seats") val flightSeats: Availability,
	@c_2("surcharge") val surcharge: Int?,
	@c_2("start_date") val startDate: Date,
	@c_2("labels") val labels: String?,
	@c_2("confirmability_index") val confirmabilityIndex: Double?,
	@c_2("tour_id") val tourId: String,
	@c_2("nights") val nights: Int
)
