/*
 * Turns the compact search view model's RxJava tour request subject into a coroutine flow, filters
 * it by network state, and passes each remaining request to TourRequestCollector.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import kotlinx.coroutines.rx2.asFlow
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel

internal suspend fun setupCompactSearch(
    compactSearchViewModel: SearchSubjectsViewModel,
    model: ExploreViewModel,
) {
    // Suspends until the subject completes or the calling coroutine is cancelled.
    FilteredTourRequestFlow(compactSearchViewModel.tourRequestSubject.asFlow(), model).collect(
        TourRequestCollector(model)
    )
}
