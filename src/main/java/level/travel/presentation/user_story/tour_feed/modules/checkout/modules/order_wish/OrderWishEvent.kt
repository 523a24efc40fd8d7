/*
 * Inputs the order wish screen sends to its view model, which handles each one in a single
 * exhaustive when; InitializeEvent or RestoreEvent has to come first, since the others read page
 * states only those two set.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish

import level.travel.model.dto.booking.OrderWish
import level.travel.model.dto.booking.OrderWishesDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class OrderWishEvent : NavigationAction {

    /**
     * A null DTO gives the empty default page.
     */
    class InitializeEvent(val orderWishes: OrderWishesDto?) : OrderWishEvent()

    class JoinTourClick(val wish: OrderWish.JoinTourWish) : OrderWishEvent()

    class AdditionalWishClick(val wish: OrderWish.AdditionalWish) : OrderWishEvent()

    class WishChecked(val wish: OrderWish, val checked: Boolean) : OrderWishEvent()

    object BackToWishes : OrderWishEvent()

    /**
     * Rebuilds the page from the wishes and changed flag kept in SavedStateHandle.
     */
    object RestoreEvent : OrderWishEvent()

    object SubmitEvent : OrderWishEvent()

    object CloseEvent : OrderWishEvent()
}
