/*
 * Declares how a BookingDto becomes the OrderRequestPlainObject taken by OrderService calls.
 */
package level.travel.business_logic.service.order

import level.travel.model.dto.booking.BookingDto
import level.travel.model.plain_object.order.common.request.OrderRequestPlainObject

interface BookingOrderRequestMapper {
    fun toOrderRequest(bookingDto: BookingDto): OrderRequestPlainObject
}
