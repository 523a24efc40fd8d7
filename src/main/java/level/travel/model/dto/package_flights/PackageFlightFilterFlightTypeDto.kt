/*
 * Holds a FlightType option with the same counts, fuel-charge fields and flags as the flight-class
 * record, all fixed at construction.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import level.travel.model.enums.wish_list.FlightType

@Parcelize
class PackageFlightFilterFlightTypeDto(
    val suitableFlights: Int,
    val minFuelCharge: Int,
    val minFuelChargeByTours:  Map<String, Int>,
    val disabled: Boolean,
    val selected: Boolean,
    val flightType: FlightType
): Parcelable
