/*
 * Holds a FlightLuggageType option with counts, fuel-charge minimums and flags; Parcelize writes
 * all six properties in constructor order.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import level.travel.model.enums.wish_list.FlightLuggageType

@Parcelize
class PackageFlightFilterLuggageTypeDto(
    val suitableFlights: Int,
    val minFuelCharge: Int,
    val minFuelChargeByTours:  Map<String, Int>,
    val disabled: Boolean,
    val selected: Boolean,
    val luggageType: FlightLuggageType
): Parcelable
