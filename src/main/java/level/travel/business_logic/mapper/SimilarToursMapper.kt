package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.SimilarTourDto
import level.travel.model.plain_object.similar_tours.SimilarToursTourPlainObject

object SimilarToursMapper {
    /**
     * A null list gives an empty result. Tours without pansion are dropped first, so the pansion
     * access below cannot fail.
     */
    fun toSimilarTours(from: List<SimilarToursTourPlainObject>?): List<SimilarTourDto> = (from ?: emptyList())
        .filter { it.pansion != null }
        .map {
            // Only operator.name is taken from the operator.
            SimilarTourDto(
                roomType = it.roomType,
                pension = it.pansion!!.description,
                startDate = it.startDate,
                endDate = it.endDate,
                nightsCount = it.nightsCount,
                operatorName = it.operator.name,
                price = it.price,
                requestId = it.requestId,
                id = it.id
            )
        }
}
