/*
 * Flow collector that ignores the emitted Unit and collapses the explore view model's compact
 * search on each signal.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import kotlinx.coroutines.flow.FlowCollector

internal class CompactSearchCollector(
    private val viewModel: ExploreViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.collapseCompactSearch()
    }
}
