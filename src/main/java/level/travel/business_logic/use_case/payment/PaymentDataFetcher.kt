package level.travel.business_logic.use_case.payment

import level.travel.model.dto.payment.PaymentDataDto

interface PaymentDataFetcher {
    /**
     * Unlike ClientOrderFetcher, the token here is required and cannot be null.
     */
    suspend operator fun invoke(orderId: Int, orderCode: String, token: String): PaymentDataDto
}
