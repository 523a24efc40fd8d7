/*
 * Builds a ready compact search state in feed mode, bound to the request from
 * ThailandTourRequestFactory.
 */
package level.travel.business_logic.factory.fake

import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchState
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState

object CompactSearchStateFactory {

    /**
     * The three calls run on a fresh CompactSearchViewModelState inside apply, which returns that
     * same object once they finish.
     */
    fun createCompactSearchViewModel() = CompactSearchViewModelState().apply {
        setMode(CompactSearchMode.FEED)
        setState(CompactSearchState.READY)
        bindTourRequest(ThailandTourRequestFactory.createThailandTourRequest(), false)
    }

}
