/*
 * Checkout event carrying an order DTO, visible only inside this module.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.order.OrderDto

internal class OrderLoadedEvent(val order: OrderDto) : CheckoutEvent()
