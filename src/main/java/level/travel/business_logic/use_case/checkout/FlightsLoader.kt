/*
 * Declares a suspending contract that loads a package's flights and returns success or failure as
 * a Result.
 */
package level.travel.business_logic.use_case.checkout

import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto

interface FlightsLoader {
    /**
     * Only packageId is required, and the other criteria default to null.
     */
    suspend fun loadFlights(
        packageId: Int,
        tourIds: Set<String>? = null,
        filters: PackageFlightsRequestDto? = null,
        hasMainPackageFlights: Boolean? = null,
    ): Result<PackageFlightsDto>
}
