/*
 * Maps similar-tour plain objects to SimilarTourDto items, and a null list yields an empty list.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.SimilarTourDto
import level.travel.model.plain_object.similar_tours.SimilarToursTourPlainObject

object SimilarToursMapper {
    fun toSimilarTours(from: List<SimilarToursTourPlainObject>?): List<SimilarTourDto> = (from ?: emptyList())
        .filter { it.pansion != null }
        .map {
            SimilarTourDto(
                roomName = it.roomType,
                pansionName = it.pansion!!.description,
                startDate = it.startDate,
                endDate = it.endDate,
                nights = it.nightsCount,
                tourOperatorName = it.operator.name,
                price = it.price,
                requestId = it.requestId,
                tourId = it.id
            )
        }
}
