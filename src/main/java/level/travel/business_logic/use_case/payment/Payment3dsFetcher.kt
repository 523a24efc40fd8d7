package level.travel.business_logic.use_case.payment

import level.travel.model.dto.payment.PaymentData3dsDto

interface Payment3dsFetcher {
    /**
     * Suspending lookup of 3ds payment data, keyed by payment id alone.
     */
    suspend fun fetchPayment3dsData(paymentId: Int): PaymentData3dsDto
}
