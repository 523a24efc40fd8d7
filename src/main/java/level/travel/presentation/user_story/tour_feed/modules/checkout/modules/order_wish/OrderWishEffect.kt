/*
 * Output of the order wish view model: SubmitEffect carries the edited wishes off this screen when
 * the user submits.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish

import level.travel.model.dto.booking.OrderWishesDto
import level.travel.presentation.components.view_model.NavigationState

sealed class OrderWishEffect : NavigationState {

    class SubmitEffect(val orderWishes: OrderWishesDto) : OrderWishEffect()
}
