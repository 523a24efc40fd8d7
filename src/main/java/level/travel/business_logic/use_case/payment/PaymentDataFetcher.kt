package level.travel.business_logic.use_case.payment

import level.travel.model.dto.payment.PaymentDataDto

interface PaymentDataFetcher {
    /**
     * Answers the 3-D Secure step of a payment with the issuer's pares or cres.
     */
    suspend fun fetchPaymentData(paymentId: Int, pares: String, cres: String): PaymentDataDto?
}
