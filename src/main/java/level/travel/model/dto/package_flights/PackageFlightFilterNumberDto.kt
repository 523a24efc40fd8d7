/*
 * Identifies an option by a bare Int number, otherwise matching the other filter records' counts,
 * charges and flags.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PackageFlightFilterNumberDto(
    val suitableFlights: Int,
    val minFuelCharge: Int,
    val minFuelChargeByTours: Map<String, Int>,
    val disabled: Boolean,
    val selected: Boolean,
    val number: Int
): Parcelable
