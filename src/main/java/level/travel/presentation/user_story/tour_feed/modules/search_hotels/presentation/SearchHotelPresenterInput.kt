/*
 * Screen-facing calls: loadInitialState must come before onSearch, and onDestroy stops pending
 * searches.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels.presentation

import level.travel.presentation.user_story.tour_feed.modules.search_hotels.SearchHotelsAction

interface SearchHotelPresenterInput {
    fun loadInitialState(action: SearchHotelsAction)

    fun onSearch(query: String)

    fun bind()

    fun onDestroy()
}
