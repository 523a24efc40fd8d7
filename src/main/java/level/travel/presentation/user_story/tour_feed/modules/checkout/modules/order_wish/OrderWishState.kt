/*
 * Screen states the view model publishes: nothing loaded yet, the wish list with its page state,
 * or a detail page for a single join tour or additional wish.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish

import level.travel.model.dto.booking.OrderWish
import level.travel.presentation.components.features.checkout.order_wish.OrderWishesPageState
import level.travel.presentation.components.view_model.NavigationMarker

sealed class OrderWishState : NavigationMarker {

    object InitialState : OrderWishState()

    class WishesLoadedState(val state: OrderWishesPageState) : OrderWishState()

    class JoinTourState(val wish: OrderWish.JoinTourWish) : OrderWishState()

    class AdditionalWishesState(val wish: OrderWish.AdditionalWish) : OrderWishState()
}
