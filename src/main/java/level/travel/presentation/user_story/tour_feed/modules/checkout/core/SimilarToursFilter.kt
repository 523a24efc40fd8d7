/*
 * Predicate that drops a SimilarToursDto only while its result is PERFORMING and its tours list is
 * empty, so PERFORMING with one tour passes.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.package_flights.SimilarToursDto
import level.travel.model.dto.package_flights.SimilarToursResult

private object SimilarToursFilter : (SimilarToursDto) -> Boolean {
    override operator fun invoke(similarTours: SimilarToursDto): Boolean {
        return similarTours.result != SimilarToursResult.PERFORMING || similarTours.tours.isNotEmpty()
    }
}
