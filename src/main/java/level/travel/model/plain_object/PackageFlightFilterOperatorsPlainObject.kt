/*
 * Holds one tour-operator option of the package flight filters, read by Gson from JSON; the JSON
 * keys id and name land in operatorId and operatorName.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageFlightFilterOperatorsPlainObject(
        @SerializedName("suitable_flights") val suitableFlights: Int,
        @SerializedName("min_fuel_charge") val minFuelCharge: Int,
        @SerializedName("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
        @SerializedName("disabled") val disabled: Boolean,
        @SerializedName("selected") val selected: Boolean,
        @SerializedName("id") val operatorId: Int,
        @SerializedName("name") val operatorName: String
)
