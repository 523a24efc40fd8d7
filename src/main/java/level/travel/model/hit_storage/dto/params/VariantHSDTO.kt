/*
 * Carries one tour variant as Gson-serializable parameters: room, meal, operator, price,
 * availability, start date and length in nights, each renamed to a snake_case key through
 * @SerializedName.
 */
package level.travel.model.hit_storage.dto.params

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.Availability
import java.util.Date

/**
 * Only surcharge, labels and confirmabilityIndex are nullable; every other field must be supplied,
 * and all are read-only vals fixed at construction.
 */
class VariantHSDTO(
	@SerializedName("on_top") val onTop: Boolean,
	@SerializedName("instant_confirm") val instantConfirm: Boolean,
	@SerializedName("meal_id") val mealId: String,
	@SerializedName("meal_name") val mealName: String,
	@SerializedName("meal_type") val mealType: String,
	@SerializedName("price") val price: Int,
	@SerializedName("room_id") val roomId: String,
	@SerializedName("room_name") val roomName: String,
	@SerializedName("room_type") val roomType: String,
	@SerializedName("operator_id") val operatorId: Int,
	@SerializedName("operator_name") val operatorName: String,
	@SerializedName("accommodation_availability") val accommodationAvailability: Availability,
	@SerializedName("flight_seats") val flightSeats: Availability,
	@SerializedName("surcharge") val surcharge: Int?,
	@SerializedName("start_date") val startDate: Date,
	@SerializedName("labels") val labels: String?,
	@SerializedName("confirmability_index") val confirmabilityIndex: Double?,
	@SerializedName("tour_id") val tourId: String,
	@SerializedName("nights") val nights: Int
)
