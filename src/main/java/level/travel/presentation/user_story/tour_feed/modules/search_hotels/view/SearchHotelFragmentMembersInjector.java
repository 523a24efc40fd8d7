/*
 * Passes the presenter to the fragment through setPresenter; the parameter is typed as the
 * SearchHotelPresenterInput interface, so any implementation of it fits.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels.view;

import level.travel.presentation.user_story.tour_feed.modules.search_hotels.presentation.SearchHotelPresenterInput;

public final class SearchHotelFragmentMembersInjector
{
    public static void injectPresenter(SearchHotelFragment fragment,
            SearchHotelPresenterInput presenter)
    {
        fragment.setPresenter(presenter);
    }
}
