package level.travel.business_logic.mapper

import level.travel.model.dto.order.OrderDto
import level.travel.model.enums.getToSelect
import level.travel.model.plain_object.order.create.response.OrderCreateResponse

object OrderMapper {

    fun map(
        from: OrderCreateResponse,
    ): OrderDto {
        val order = from.order
        val paymentMethods = OrderPaymentMethodMapper.toOrderPaymentMethodDtos(
            from = order.paymentMethods,
        )

        // With no chosen payment option, getToSelect picks one from the mapped methods.
        // insuranceUrl is the first error under package_id, and first() throws if that list is
        // empty. hasError is false for null or empty errors. A missing secretStamp gives an empty
        // orderUrl.
        return OrderDto(
            id = order.id,
            tourId = order.pkg.tourId,
            searchType = order.pkg.searchType,
            state = order.state,
            total = OrderTotalMapper.toTotalDto(order),

            mPosPaymentMethod = order.paymentOption ?: getToSelect(paymentMethods),
            paymentMethods = ArrayList(paymentMethods),
            orderExtras = OrderExtraMapper.toOrderExtraDtos(order.orderExtras),
            orderBonuses = BonusesMapper2.map(from),
            insurancePrice = order.insurancePrice,
            isInsurable = order.pkg.insurable,
            insuranceUrl = from.orderErrors?.get("package_id")?.first(),
            orderUrl = order.secretStamp ?: "",
            clientId = order.client.id,
            discountType = order.discountType,
            hasError = from.orderErrors?.isNotEmpty() == true

        )
    }
}
