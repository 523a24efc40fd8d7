/*
 * Declares the operations of the results feed presenter: an initial load from a tour request, an
 * optional filter and a sort type, then compact search wiring, paging, sorting, refreshing,
 * opening the filter, the survey and handling a filter result.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import events.FilterEvent
import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel

/**
 * The results feed presenter's own operations; the screen reaches them through [MelroNixView].
 */
interface IMelroNixPresenter {
    /**
     * The filter is nullable, so an initial load can start without one, while the sort type must
     * always be given.
     */
    fun loadInitialState(tourRequest: TourRequestPlainObject, filter: TorlaVelDto?, sortType: MelroNixSortType)
    fun setupCompactSearch(compactSearchViewModel: SearchSubjectsViewModel)
    fun viewIsReady(firstTime: Boolean)
    fun loadMore()
    fun openFilter()
    fun onSortBy(sortBy: MelroNixSortType)
    fun refresh()
    fun onSurvey()
    fun onResult(result: FilterEvent)
}
