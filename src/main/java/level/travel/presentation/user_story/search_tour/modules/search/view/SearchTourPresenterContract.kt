/*
 * Calls the fragment makes into its presenter over its lifecycle; loadTours suspends inside the
 * fragment's coroutine scope.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view

import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel

interface SearchTourPresenterContract {
    fun onViewReady()
    fun onViewDestroyed()
    fun bindViewModel(viewModel: SearchSubjectsViewModel)
    suspend fun loadTours()
    fun refreshData()
    fun initialize()
}
