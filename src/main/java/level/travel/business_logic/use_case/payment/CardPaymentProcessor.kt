package level.travel.business_logic.use_case.payment

import level.travel.model.dto.payment.CardDto
import level.travel.model.dto.payment.PaymentDataDto
import level.travel.model.enums.PaymentType

interface CardPaymentProcessor {
    /**
     * Needs both the order id and its code, plus the card id and card data.
     */
    suspend operator fun invoke(
        orderId: Int,
        orderCode: String,
        cardId: Int,
        paymentType: PaymentType,
        card: CardDto,
    ): PaymentDataDto
}
