/*
 * Holds one flight-type option of the package flight filter. It gives the number of matching
 * flights, the lowest fuel charge overall and per tour key, and disabled and selected states.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.wish_list.FlightType

/**
 * flightType is nullable, so an option can come without a type value.
 */
class PackageFlightFilterFlightTypePlainObject(
    @SerializedName("suitable_flights") val suitableFlights: Int,
    @SerializedName("min_fuel_charge") val minFuelCharge: Int,
    @SerializedName("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
    @SerializedName("disabled") val disabled: Boolean,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("flight_type") val flightType: FlightType?
)
