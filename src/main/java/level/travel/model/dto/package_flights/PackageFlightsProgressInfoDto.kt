package level.travel.model.dto.package_flights

import level.travel.model.enums.AlternativeToursStatus

/**
 * How far the search for alternative tours' flights has got: processed of total tours.
 */
class PackageFlightsProgressInfoDto(
    val totalToursCount: Int,
    val processedToursCount: Int,
    val status: AlternativeToursStatus
)
