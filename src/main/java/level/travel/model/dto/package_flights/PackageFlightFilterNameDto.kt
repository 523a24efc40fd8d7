/*
 * Identifies an option by a String name and Int id instead of an enum, alongside the same counts
 * and flags.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PackageFlightFilterNameDto(
    val suitableFlights: Int,
    val minFuelCharge: Int,
    val minFuelChargeByTours:  Map<String, Int>,
    val disabled: Boolean,
    val selected: Boolean,
    val name: String,
    val id: Int
): Parcelable
