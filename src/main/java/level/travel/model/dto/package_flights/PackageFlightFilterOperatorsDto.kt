/*
 * Parcelable filter option for one operator: id, name, selection flags, suitable flight count and
 * minimum fuel charges, overall and keyed by string.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PackageFlightFilterOperatorsDto(
    val suitableFlights: Int,
    val minFuelCharge: Int,
    val minFuelChargeByTours: Map<String, Int>,
    val disabled: Boolean,
    val selected: Boolean,
    val id: Int,
    val name: String
) : Parcelable
