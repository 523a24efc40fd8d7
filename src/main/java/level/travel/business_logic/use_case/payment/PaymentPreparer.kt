/*
 * Suspending contract that prepares a payment of a given type for an order.
 */
package level.travel.business_logic.use_case.payment

import level.travel.model.dto.payment.PreparePaymentDto
import level.travel.model.enums.PaymentType

interface PaymentPreparer {
    suspend fun prepare(orderId: Int, paymentType: PaymentType): PreparePaymentDto
}
