/*
 * Holds one numbered filter option with a match count, the lowest fuel charges overall and per
 * tour key, and disabled and selected states.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other filter options, the number value here is a non-null Int.
 */
class PackageFlightFilterNumberPlainObject(
    @SerializedName("suitable_flights") val suitableFlights: Int,
    @SerializedName("min_fuel_charge") val minFuelCharge: Int,
    @SerializedName("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
    @SerializedName("disabled") val disabled: Boolean,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("number") val number: Int
)
