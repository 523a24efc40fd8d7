package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.enums.SearchType

/**
 * Forwards a selected search type to the presenter.
 */
internal class LoadInitialStateSearchTypeReference(val receiver: MelroNixPresenter) : (SearchType) -> Unit {
    /**
     * Bound to [receiver]; each selected type goes straight to updateSearchType.
     */
    override fun invoke(searchType: SearchType) {
        receiver.updateSearchType(searchType)
    }
}
