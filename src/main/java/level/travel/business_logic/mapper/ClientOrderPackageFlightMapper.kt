/*
 * Builds a PackageFlightDto from a client order and hands the two flights, the operator and the
 * availability to other mappers.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

object ClientOrderPackageFlightMapper {

    fun toDto(from: ClientOrderPlainObject): PackageFlightDto {
        // Expects at least two flights: index 0 is passed with true and index 1 with false. A list
        // with fewer than two flights throws.
        return PackageFlightDto(
            PackageFlightInfoMapper.toPackageFlight(from.flights[0], true),
            PackageFlightInfoMapper.toPackageFlight(from.flights[1], false),
            from.fuelCharge, "", "",
            ClientOrderOperatorMapper.toTourOperatorDto(from.pkg.operator),
            AvailabilityMapper.mapTo(null),
            null
        )
    }
}
