/*
 * Callbacks through which the presenter attaches its hotel list model and dismisses the keyboard.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels.view

import app.destination.viewmodel.HotelListViewModel

interface SearchHotelView {
    fun bindViewModel(viewModel: HotelListViewModel)
    fun hideKeyboard()
}
