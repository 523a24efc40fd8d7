/*
 * Injects a presenter into an OrderDetailsFragment by writing straight to its presenter field,
 * which must be visible from this package.
 */
package app.binding2;

import level.travel.presentation.user_story.client_profile.order_details.presenter.OrderDetailsPresenter;

public final class PresenterBinder {
    public static void bindPresenter(OrderDetailsFragment orderDetailsFragment, OrderDetailsPresenter orderDetailsView) {
        orderDetailsFragment.presenter = orderDetailsView;
    }
}
