/*
 * Lists the callbacks a feed presenter uses to drive its screen. They switch between loading,
 * refreshing, error and content states, show the sort choice, open and close filters, apply a
 * search, show places and restore from a saved Bundle.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import android.os.Bundle
import events.FilterEvent
import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel

interface MelroNixView {

    fun bindSearchSubjects(viewModel: SearchSubjectsViewModel)

    fun showLoading()
    fun hideLoading()
    fun setRefreshing(refreshing: Boolean)
    fun showError()
    fun showContent()

    fun showSortType(sortType: MelroNixSortType)

    fun openFilters()

    fun closeFilters()

    /**
     * filter may be null, while tourRequest and sortType are always given.
     */
    fun applySearch(
        tourRequest: TourRequestPlainObject,
        filter: TorlaVelDto?,
        sortType: MelroNixSortType
    )

    fun showPlaces(places: FilterEvent)
    fun restoreState(state: Bundle)
}
