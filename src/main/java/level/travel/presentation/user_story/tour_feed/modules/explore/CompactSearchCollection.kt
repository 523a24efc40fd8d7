/*
 * Bridges the compact search view model's Rx signal subject into a coroutine flow and collapses
 * the explore screen's compact search on each signal.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asFlow
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel

internal class CompactSearchCollection(
    private val compactSearchViewModel: SearchSubjectsViewModel,
    private val viewModel: ExploreViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collect suspends the caller for as long as the subject keeps the flow open, so this must
        // run in its own coroutine.
        compactSearchViewModel.signalSubject
            .asFlow()
            .collect(CompactSearchCollector(viewModel))
    }
}
