/*
 * Converts a package flight plain object into its DTO. It wraps the outbound and return legs,
 * builds the operator from its id and name, and maps availability.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TourOperatorDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageFlightFullInfoDto
import level.travel.model.plain_object.PackageFlightPlainObject

class PackageFlightMapper private constructor() {

    fun map(from: PackageFlightPlainObject): PackageFlightDto = with(from) {
        // The boolean tells the legs apart: true for the outbound leg (to) and false for the
        // return leg (back).
        PackageFlightDto(
            PackageFlightFullInfoDto(to, true),
            PackageFlightFullInfoDto(back, false),
            fuelCharge,
            flightPairId,
            tourId,
            TourOperatorDto(operatorId, operatorName),
            AvailabilityMapper.mapTo(availability),
            bonuses
        )
    }

    companion object {
        val instance = PackageFlightMapper()
    }
}
