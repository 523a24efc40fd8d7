/*
 * Immutable record pairing a FlightClass value with its counts, minimum fuel charge, per-key
 * charge map and disabled/selected flags.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import level.travel.model.enums.wish_list.FlightClass

@Parcelize
class PackageFlightFilterFlightClassDto(
    val suitableFlights: Int,
    val minFuelCharge: Int,
    val minFuelChargeByTours:  Map<String, Int>,
    val disabled: Boolean,
    val selected: Boolean,
    val flightClass: FlightClass
): Parcelable
