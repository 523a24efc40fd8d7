/*
 * Declares the one entry point that the payment fragment calls with its unpacked arguments.
 * Implementations decide which payment screen to open.
 */
package app.payment

import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.PaymentType

interface PaymentPresenter {
    fun openPayment(
        fromOrder: Boolean,
        authToken: String?,
        orderId: Int,
        paymentAmount: Int,
        paymentType: PaymentType?,
        availablePaymentTypes: List<PaymentType>,
        orderPin: String?,
        card: CardDto?,
        processing: Boolean
    )
}
