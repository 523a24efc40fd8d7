/*
 * Declares order operations as RxJava Singles: the payment methods for an order id, and
 * pre-building or creating an order from a booking.
 */
package level.travel.business_logic.facade.order

import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.order.OrderPaymentMethodDto
import io.reactivex.Single

interface OrderFacadeApi {

  fun fetchPaymentMethods(orderId: Int): Single<List<OrderPaymentMethodDto>>

  fun preBuildOrder(booking: BookingDto): Single<OrderDto>

  fun createOrder(booking: BookingDto): Single<OrderDto>

}
