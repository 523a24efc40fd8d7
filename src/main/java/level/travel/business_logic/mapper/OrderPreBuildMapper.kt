package level.travel.business_logic.mapper

import level.travel.model.dto.order.OrderDto
import level.travel.model.enums.getToSelect
import level.travel.model.plain_object.order.prebuild.response.OrderPreBuildResponse

object OrderPreBuildMapper {

    /**
     * Payment methods are mapped once. When the order has no paymentOption, a payment type is
     * picked from them with getToSelect, and the same list backs paymentMethods.
     */
    fun toOrderDto(from: OrderPreBuildResponse) = from.order.let { order ->
        val orderPaymentMethodDtos = OrderPaymentMethodMapper.toOrderPaymentMethodDtos(order.paymentMethods)
        // packageError is the first "package_id" entry in orderErrors; null if the key is absent or
        // empty.
        OrderDto(
            id = order.id,
            tourId = order.pkg.tourId,
            searchType = order.pkg.searchType,
            state = order.state,
            total = OrderTotalMapper.toTotalDto(order),
            paymentType = order.paymentOption ?: orderPaymentMethodDtos.getToSelect(),
            paymentMethods = orderPaymentMethodDtos.toMutableList(),
            orderExtras = OrderExtraMapper.toOrderExtraDtos(order.orderExtras),
            bonuses = OrderPreBuildBonusesMapper.toBonusesDto(from),
            insurancePrice = order.insurancePrice,
            insurable = order.pkg.insurable,
            packageError = from.orderErrors["package_id"]?.firstOrNull(),
            secretStamp = order.secretStamp.orEmpty(),
            clientId = order.client.id,
            discountType = order.discountType,
            hasErrors = from.orderErrors.isNotEmpty()
        )
    }
}
