/*
 * Holds one transfer-time option of the package flight filters, read by Gson; transitionTime is
 * nullable, so an absent or null transition_time key gives null rather than a FlightTransition
 * value.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.wish_list.FlightTransition

class PackageFlightFilterTransitionsPlainObject(
        @SerializedName("suitable_flights") val suitableFlights: Int,
        @SerializedName("min_fuel_charge") val minFuelCharge: Int,
        @SerializedName("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
        @SerializedName("disabled") val disabled: Boolean,
        @SerializedName("selected") val selected: Boolean,
        @SerializedName("transition_time") val transitionTime: FlightTransition?
)
