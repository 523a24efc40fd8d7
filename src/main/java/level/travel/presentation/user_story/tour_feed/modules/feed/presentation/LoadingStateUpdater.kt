/*
 * Turns off the presenter's loading state once a received list of tour cell items is non-empty; an
 * empty list changes nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourCellItem

private class LoadingStateUpdater(
    private val presenter: MelroNixPresenter
) : (
    List<TourCellItem>
) -> Unit {
    override operator fun invoke(
        items: List<TourCellItem>
    ) {
        if (items.isNotEmpty()) {
            presenter.updateLoadingState(false)
        }
    }
}
