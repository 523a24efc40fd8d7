/*
 * Holds a FlightDepartureInterval option with its counts, fuel-charge minimums and flags.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import level.travel.model.enums.wish_list.FlightDepartureInterval

/**
 * As a plain class rather than a data class, instances compare by reference.
 */
@Parcelize
class PackageFlightFilterIntervalDto(
    val suitableFlights: Int,
    val minFuelCharge: Int,
    val minFuelChargeByTours:  Map<String, Int>,
    val disabled: Boolean,
    val selected: Boolean,
    val interval: FlightDepartureInterval
): Parcelable
