/*
 * Maps a loaded OrderDto into an OrderLoadedEvent, typed as CheckoutEvent for event streams.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.order.OrderDto

private object OrderToLoadedEvent : (OrderDto) -> CheckoutEvent {
    override operator fun invoke(order: OrderDto): CheckoutEvent = OrderLoadedEvent(order)
}
