/*
 * Sets a NorreNoFragment's presenter by writing its presenter field, which must stay visible
 * within this package.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view;

import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation.NorreNoPresenter;

public final class NorreNoViewInjector {
    public static void injectPresenter(NorreNoFragment fragment, NorreNoPresenter presenter) {
        fragment.presenter = presenter;
    }
}
