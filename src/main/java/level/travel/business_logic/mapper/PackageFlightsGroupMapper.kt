/*
 * Wraps an already mapped list of package flights into a group DTO as given, without sorting or
 * filtering.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageFlightsGroupDto

class PackageFlightsGroupMapper private constructor() {

    fun map(from: List<PackageFlightDto>): PackageFlightsGroupDto {
        return PackageFlightsGroupDto(from)
    }

    companion object {
        val instance = PackageFlightsGroupMapper()
    }
}
