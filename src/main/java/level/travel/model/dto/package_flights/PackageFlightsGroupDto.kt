package level.travel.model.dto.package_flights

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Flights shown together as one group, in their order.
 */
@Parcelize
class PackageFlightsGroupDto(
    val flights: List<PackageFlightDto>
) : Parcelable
