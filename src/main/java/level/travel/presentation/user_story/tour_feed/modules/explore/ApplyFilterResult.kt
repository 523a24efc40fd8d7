/*
 * Feeds a filter response back into the view model as a forced success result, after switching the
 * content state to loading.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.model.dto.explore.ExploreBaseHotelsDto
import level.travel.model.dto.explore.ExploreGroupedHotelsDto
import level.travel.model.dto.explore.ExploreShowDto
import level.travel.presentation.components.features.explore.content.ExploreStateLoading

internal fun applyFilterResult(
    viewModel: ExploreViewModel,
    contentState: ExploreContract.State.Content,
    response: ExploreBaseHotelsDto,
) {
    contentState.loadingState.value = ExploreStateLoading

    // Each branch passes true as the second argument, the same slot fetchTours fills with its
    // force flag.
    when (response) {
        is ExploreShowDto -> viewModel.onShowResultFor(Result.success(response), true)
        is ExploreGroupedHotelsDto -> viewModel.onGroupedResultFor(Result.success(response), true)
    }
}
