package level.travel.business_logic.use_case.search.departure

import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.plain_object.TourRequestPlainObject

/**
 * Callers that omit forceReload pass true. Each returned departure's availability is judged
 * against the tour request's destination country.
 */
interface ClientDeparturesUseCase {
    /**
     * Fetches client departures and marks which of them are available
     * for the destination country of the provided tour request.
     *
     * @param tourRequest Tour request whose destination country is checked.
     * @return Result containing a list of [ClientDepartureDto].
     */
    suspend fun fetchClientDepartures(
        tourRequest: TourRequestPlainObject,
        forceReload: Boolean = true
    ): Result<List<ClientDepartureDto>>

}
