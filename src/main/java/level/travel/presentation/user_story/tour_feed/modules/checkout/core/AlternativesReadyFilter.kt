/*
 * Predicate over alternatives-actualization updates that is true only when status equals
 * AlternativeToursStatus.READY; any other status yields false.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.enums.AlternativeToursStatus

internal object AlternativesReadyFilter : Function1<PackageActualizeAlternativesDto, Boolean> {
    override fun invoke(dto: PackageActualizeAlternativesDto) = dto.status == AlternativeToursStatus.READY
}
