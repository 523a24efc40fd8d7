/*
 * Loads client departures and the departure cities open for the tour request's destination country
 * in parallel on the IO dispatcher, then marks each departure's availability. If the departures
 * fail to load, the whole call fails. If the availability data fails to load, the error is only
 * logged and the departures come back unmarked. Both private loaders wrap facade exceptions in
 * Result so that the public method can branch on them.
 */
package level.travel.business_logic.use_case.search.departure

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import level.travel.TravelLogger
import level.travel.business_logic.facade.city.CityFacadeApi
import level.travel.business_logic.mapper.ClientDeparturesMapper
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.plain_object.TourRequestPlainObject

class FetchClientDeparturesUseCase(private val cityFacade: CityFacadeApi): ClientDeparturesUseCase {

    /**
     * A null country yields success(null), which later means no filtering. Only entries mapped to
     * true whose keys parse as Int survive, so {"5": true, "7": false, "x": true} gives {5}.
     */
    private suspend fun getAvailableCities(countryTo: String?): Result<Set<Int>?> {
        if (countryTo == null) {
            return Result.success(null)
        }
        return try {
            val result = cityFacade.loadDepartureCities(countryTo)
            val availableIds = result.departures.filterValues { it }.keys.mapNotNull { it.toIntOrNull() }
            Result.success(availableIds.toSet())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private suspend fun getClientDepartures(
        forceReload: Boolean = true
    ): Result<List<ClientDepartureDto>> {
        return try {
            val response = cityFacade.loadClientDepartures(forceReload)
            Result.success(ClientDeparturesMapper.toClientDepartures(response))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun fetchClientDepartures(
        tourRequest: TourRequestPlainObject,
        forceReload: Boolean
    ): Result<List<ClientDepartureDto>> = withContext(Dispatchers.IO) {

        val countryTo = tourRequest.destinationCountryNameEn

        val deferredClientDepartures = async { getClientDepartures(forceReload) }
        val deferredIsDepartureCityAvailable = async { getAvailableCities(countryTo) }

        val clientDeparturesResult = deferredClientDepartures.await()

        clientDeparturesResult.exceptionOrNull()?.let {
            TravelLogger.recordException(Exception("Failed to fetch client departures", it))
            // Once the departures have failed, the availability data is not needed, so its load is
            // cancelled.
            deferredIsDepartureCityAvailable.cancel()
            return@withContext Result.failure(it)
        }

        val clientDepartures = clientDeparturesResult.getOrThrow()

        val availabilityResult = deferredIsDepartureCityAvailable.await()

        availabilityResult.onFailure {
            TravelLogger.recordException(Exception("Failed to fetch available client ref", it))

            // The departures are returned with their isAvailable values as the mapper set them.
            return@withContext Result.success(clientDepartures)
        }

        // This is null only when the country was null, because failures have already returned
        // above.
        val availableCityIds = availabilityResult.getOrNull()

        // Without availability data every departure counts as available
        val enrichedDepartures = clientDepartures.map { it.copy(
            isAvailable = it.id in (availableCityIds ?: setOf(it.id))
        ) }

        Result.success(enrichedDepartures)
    }
}
