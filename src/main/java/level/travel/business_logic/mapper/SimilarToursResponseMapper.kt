/*
 * Converts a similar tours response into a SimilarToursDto and hands the tour list and the state
 * to their own converters.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.SimilarToursDto
import level.travel.model.dto.package_flights.SimilarToursResult
import level.travel.model.plain_object.similar_tours.SimilarToursGetResponsePlainObject

object SimilarToursResponseMapper {

    fun toSimilarToursDto(from: SimilarToursGetResponsePlainObject): SimilarToursDto {
        return SimilarToursDto(
            tours = SimilarToursMapper.toSimilarTours(from.tours),
            norreNoCount = from.norreNoCount ?: 0,
            result = SimilarToursResult.from(from.state)
        )
    }
}
