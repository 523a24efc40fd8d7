/*
 * Loads flights by calling the hotel package facade's Rx source, mapping its domain result to a
 * DTO and awaiting it on the IO dispatcher. The outcome is wrapped in a Result.
 */
package level.travel.business_logic.use_case.checkout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import level.travel.business_logic.facade.hotel.HotelPackageOperations
import level.travel.business_logic.mapper.PackageFlightsMapper
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto

class LoadFlightsUseCase(
    private val hotelPackageFacade: HotelPackageOperations,
) : FlightsLoader {

    override suspend fun loadFlights(
        packageId: Int,
        tourIds: Set<String>?,
        filters: PackageFlightsRequestDto?,
        hasMainPackageFlights: Boolean?,
    ): Result<PackageFlightsDto> {
        // Runs the facade call and the mapping on Dispatchers.IO, whatever the caller's context.
        return withContext(Dispatchers.IO) {
            // Any Exception from the facade, the mapper or await becomes Result.failure instead of
            // propagating, while non-Exception throwables still escape.
            try {
                val dto = hotelPackageFacade
                    .getPackageFlights(packageId, tourIds, filters, hasMainPackageFlights)
                    .map { domain -> PackageFlightsMapper.toDto(domain) }
                    .await()
                Result.success(dto)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
