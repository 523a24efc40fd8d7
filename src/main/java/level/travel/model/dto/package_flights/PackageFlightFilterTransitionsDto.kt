/*
 * Parcelable filter option for one flight transition time, with its selection flags, suitable
 * flight count and minimum fuel charges, overall and keyed by string.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import level.travel.model.enums.wish_list.FlightTransition

@Parcelize
class PackageFlightFilterTransitionsDto(
    val suitableFlights: Int,
    val minFuelCharge: Int,
    val minFuelChargeByTours: Map<String, Int>,
    val disabled: Boolean,
    val selected: Boolean,
    val transitionTime: FlightTransition
) : Parcelable
