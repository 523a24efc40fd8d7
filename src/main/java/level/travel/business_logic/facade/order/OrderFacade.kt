package level.travel.business_logic.facade.order

import level.travel.business_logic.mapper.OrderMapper
import level.travel.business_logic.mapper.OrderPreBuildMapper
import level.travel.business_logic.mapper.OrderPaymentMethodMapper
import level.travel.business_logic.service.order.BookingOrderRequestMapper
import level.travel.business_logic.service.order.OrderService
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.order.OrderPaymentMethodDto
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OrderFacade(
    private val orderNetworkService: OrderService,
    private val orderService: BookingOrderRequestMapper
) : OrderFacadeApi {

  /**
   * Gets to list of payment methods that can be used by current [orderId]
   */
  override fun fetchPaymentMethods(orderId: Int): Single<List<OrderPaymentMethodDto>> {
    // Only order.paymentMethods of the response is mapped, and here the mapping runs before subscribeOn, the
    // reverse of the other two methods.
    return orderNetworkService.getPaymentMethods(orderId)
        .map { OrderPaymentMethodMapper.toOrderPaymentMethodDtos(it.order.paymentMethods) }
        .subscribeOn(Schedulers.io())
  }

  /**
   * Pre-builds an order from [booking] through the network service
   */
  override fun preBuildOrder(booking: BookingDto): Single<OrderDto> {
    // Pre-building and creating both build their request through the same toOrderRequest call.
    return orderNetworkService.preBuildOrder(orderService.toOrderRequest(booking))
        .subscribeOn(Schedulers.io())
        .map(OrderPreBuildMapper::toOrderDto)
  }

  /**
   * Actual making order on server side
   */
  override fun createOrder(booking: BookingDto): Single<OrderDto> {
    return orderNetworkService.createOrder(orderService.toOrderRequest(booking))
        .subscribeOn(Schedulers.io())
        .map(OrderMapper::map)
  }

}
