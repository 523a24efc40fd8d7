/*
 * Forwards each chosen search type to the presenter's updateSearchType, letting a plain function
 * value stand in for the presenter.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.enums.SearchType

private class SearchTypeUpdateCallback(
    private val receiver: MelroNixPresenter,
) : (SearchType) -> Unit {
    override fun invoke(searchType: SearchType) {
        receiver.updateSearchType(searchType)
    }
}
