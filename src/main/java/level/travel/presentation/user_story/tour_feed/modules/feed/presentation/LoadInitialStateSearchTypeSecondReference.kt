package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.enums.SearchType

/**
 * Forwards a selected search type to the presenter.
 */
internal class LoadInitialStateSearchTypeSecondReference(val receiver: MelroNixPresenter) : (SearchType) -> Unit {
    /**
     * Same forwarding as LoadInitialStateSearchTypeReference: updateSearchType on the receiver.
     */
    override fun invoke(searchType: SearchType) {
        receiver.updateSearchType(searchType)
    }
}
