/*
 * Declares a Dagger Android injector for SearchHotelFragment along with the factory interface that
 * creates it.
 */
package app.searchhotels;

import dagger.android.AndroidInjector;

import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragment;

public interface SearchHotelFragmentSubcomponent extends AndroidInjector<SearchHotelFragment> {

    interface SearchHotelFragmentSubcomponentBuilder extends AndroidInjector.Factory<SearchHotelFragment> {
    }
}
