package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.plain_object.PackageActualizeAlternativesResponse

object PackageActualizeAlternativesMapper {
    /**
     * Copies the status and tour counters from statusInformation and maps each alternative tour,
     * keeping their order.
     */
    fun mapToPackageActualizeAlternativesDto(from: PackageActualizeAlternativesResponse) =
        PackageActualizeAlternativesDto(
            actualizeStatus = from.statusInformation.status,
            toursTotalCount = from.statusInformation.toursTotalCount,
            toursProcessedCount = from.statusInformation.toursProcessedCount,
            alternativeTours = from.alternativeTours.map { AlternativeTourMapper.map(it) },
            alternativesActualizationSessionId = from.alternativesActualizationSessionId,
        )
}
