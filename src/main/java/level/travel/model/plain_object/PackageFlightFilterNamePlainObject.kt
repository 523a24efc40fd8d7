/*
 * Holds one named filter option with a numeric id, a match count, the lowest fuel charges overall
 * and per tour key, and disabled and selected states.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * The arrival and departure filter objects use this type for their airport lists.
 */
class PackageFlightFilterNamePlainObject(
    @SerializedName("suitable_flights") val suitableFlights: Int,
    @SerializedName("min_fuel_charge") val minFuelCharge: Int,
    @SerializedName("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
    @SerializedName("disabled") val disabled: Boolean,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int
)
