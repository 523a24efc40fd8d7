/*
 * Hands a HotelDetailsPresenter to a HotelDetailsFragment by writing the fragment's presenter
 * field directly, so that field must stay visible within this package.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view;

import level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation.HotelDetailsPresenter;

import level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation.HotelDetailsView;

public final class HotelDetailsViewInjector {
    public static void injectPresenter(HotelDetailsFragment fragment, HotelDetailsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
