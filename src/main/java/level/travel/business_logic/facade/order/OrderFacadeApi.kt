package level.travel.business_logic.facade.order

import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.order.OrderPaymentMethodDto
import tb.v_2

interface OrderFacadeApi {

  /**
   * orderId is an Int here, while cancellation in OrderEditingApi takes a String id.
   */
  fun fetchPaymentMethods(orderId: Int): v_2<List<OrderPaymentMethodDto>>

  fun preBuildOrder(booking: BookingDto): v_2<OrderDto>

  fun createOrder(booking: BookingDto): v_2<OrderDto>

}
