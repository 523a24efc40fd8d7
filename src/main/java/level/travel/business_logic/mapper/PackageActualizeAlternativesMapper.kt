/*
 * Copies an alternatives-actualization response into its DTO. It flattens the status counters and
 * maps each alternative tour through AlternativeTourMapper.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.plain_object.PackageActualizeAlternativesResponse

object PackageActualizeAlternativesMapper {
    /**
     * Tour order follows alternativeTours as given, and the session id passes through unchanged.
     */
    fun mapToPackageActualizeAlternativesDto(from: PackageActualizeAlternativesResponse) =
        PackageActualizeAlternativesDto(
            status = from.statusInformation.status,
            totalToursCount = from.statusInformation.toursTotalCount,
            processedToursCount = from.statusInformation.toursProcessedCount,
            tours = from.alternativeTours.map { AlternativeTourMapper.instance.map(it) },
            sessionId = from.alternativesActualizationSessionId,
        )
}
