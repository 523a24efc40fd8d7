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
        // packageError is the first error under package_id, or null if that list is empty.
        // hasErrors is false for null or empty errors. A missing secretStamp gives an empty
        // secretStamp.
        return OrderDto(
            id = order.id,
            tourId = order.pkg.tourId,
            searchType = order.pkg.searchType,
            state = order.state,
            total = OrderTotalMapper.toTotalDto(order),

            paymentType = order.paymentOption ?: paymentMethods.getToSelect(),
            paymentMethods = ArrayList(paymentMethods),
            orderExtras = OrderExtraMapper.toOrderExtraDtos(order.orderExtras),
            bonuses = OrderCreateBonusesMapper.map(from),
            insurancePrice = order.insurancePrice,
            insurable = order.pkg.insurable,
            packageError = from.orderErrors?.get("package_id")?.firstOrNull(),
            secretStamp = order.secretStamp ?: "",
            clientId = order.client.id,
            discountType = order.discountType,
            hasErrors = from.orderErrors?.isNotEmpty() == true

        )
    }
}
