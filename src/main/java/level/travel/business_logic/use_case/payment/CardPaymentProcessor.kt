package level.travel.business_logic.use_case.payment

import level.travel.model.dto.payment.CardDto
import level.travel.model.dto.payment.PaymentDataDto
import level.travel.model.enums.PaymentType

interface CardPaymentProcessor {
    /**
     * Needs both the order id and its code, plus the amount and card data.
     */
    suspend fun processCardPayment(
        orderId: Int,
        orderIdp: String,
        amount: Int,
        paymentType: PaymentType,
        cardForm: CardDto,
    ): PaymentDataDto?
}
