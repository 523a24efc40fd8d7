/*
 * Describes one outbound-and-return flight pair offered for a package, deserialized by Gson from
 * snake_case JSON keys.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * warning and bonuses are the only properties typed nullable; flightPairId has the same String
 * type as the flight_pair_id field of PackagePrebookRequestPlainObject.
 */
class PackageFlightPlainObject(
        @SerializedName("to") val to: PackageFlightDirectionPlainObject,
        @SerializedName("back") val back: PackageFlightDirectionPlainObject,
        @SerializedName("warranty") val warranty: Boolean,
        @SerializedName("fuel_charge") val fuelCharge: Int,
        @SerializedName("flight_pair_id") val flightPairId: String,
        @SerializedName("warning") val warning: Boolean?,
        @SerializedName("is_cheapest") val isCheapest: Boolean,
        @SerializedName("availability") val availability: AvailabilityTourPlainObject,
        @SerializedName("bonuses") val bonuses: Int?,
        @SerializedName("tour_id") val tourId: String,
        @SerializedName("operator_id") val operatorId: Int,
        @SerializedName("operator_name") val operatorName: String
)
