/*
 * Turns the nearest-departures response into near-departure records, one per entry in the same
 * order, keeping text, price and link as they are.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.NearDepartureDto
import level.travel.model.plain_object.NearestDeparturesResponse

internal object NearestDeparturesMapper {

    fun toNearDepartures(
        from: NearestDeparturesResponse
    ): List<NearDepartureDto> {
        // An empty departures list gives an empty result.
        return from.departures.map { departures ->
            NearDepartureDto(
                text = departures.text,
                price = departures.price,
                link = departures.link
            )
        }
    }
}
