/*
 * Suspending contract that turns Google Pay payment data for one order into non-null payment data.
 */
package level.travel.business_logic.use_case.payment

import level.travel.model.dto.payment.PaymentDataDto
import level.travel.model.enums.google_pay.IGooglePayPaymentData

interface GooglePayProcessor {
    suspend fun processGooglePay(data: IGooglePayPaymentData, orderId: Int): PaymentDataDto
}
