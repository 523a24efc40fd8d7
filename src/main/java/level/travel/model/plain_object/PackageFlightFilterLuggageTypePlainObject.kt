/*
 * Holds one luggage-type option of the package flight filter. It gives the number of matching
 * flights, the lowest fuel charge overall and per tour key, and disabled and selected states.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.wish_list.FlightLuggageType

/**
 * luggageType is nullable, so an option can come without a luggage value.
 */
class PackageFlightFilterLuggageTypePlainObject(
    @SerializedName("suitable_flights") val suitableFlights: Int,
    @SerializedName("min_fuel_charge") val minFuelCharge: Int,
    @SerializedName("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
    @SerializedName("disabled") val disabled: Boolean,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("luggage_type") val luggageType: FlightLuggageType?
)
