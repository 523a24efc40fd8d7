/*
 * Gathers an order's state: total, payment type and methods, extras, bonuses, insurance and error
 * fields. Lists, total and bonuses are required, while ids and texts are often nullable.
 * discountType is the only field with a default, null, so callers may omit it.
 */
package level.travel.model.dto.order

import level.travel.model.dto.TotalDto
import level.travel.model.dto.booking.BonusesDto
import level.travel.model.enums.DiscountType
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType

class OrderDto(
        val id: Int?,
        val tourId: String?,
        val searchType: SearchType,
        val state: OrderStatus?,
        val total: TotalDto,
        val paymentType: PaymentType,
        val paymentMethods: List<OrderPaymentMethodDto>,
        val orderExtras: List<OrderExtraDto>,
        val bonuses: BonusesDto,
        val insurancePrice: Int?,
        val insurable: Boolean,
        val packageError: String?,
        val secretStamp: String,
        val clientId: String?,
        val discountType: DiscountType? = null,
        val hasErrors: Boolean,
)
