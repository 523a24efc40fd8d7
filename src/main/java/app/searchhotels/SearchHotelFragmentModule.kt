package app.searchhotels

import level.travel.BooleanSource
import level.travel.INetworkListener
import app.destination.viewmodel.HotelListViewModel
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.interactor.SearchHotelInteractorInput
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.presentation.SearchHotelPresenter
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragment
import router.FragmentSearchHotelRouter

/**
 * The hotel-by-name search screen's presenter for its fragment: the screen is the view, its router
 * works on the fragment; the search and the connectivity come with the module.
 */
class SearchHotelFragmentModule(
    private val interactor: SearchHotelInteractorInput,
    private val fullScreenMode: BooleanSource,
    private val networkListener: INetworkListener,
) {
    fun providePresenter(fragment: SearchHotelFragment): SearchHotelPresenter = SearchHotelPresenter(
        fragment, interactor, HotelListViewModel(fullScreenMode), FragmentSearchHotelRouter(fragment), networkListener,
    )
}
