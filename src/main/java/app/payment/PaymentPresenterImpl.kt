/*
 * Sends each payment request to exactly one PaymentNavigator destination. A zero amount goes to
 * the redirect screen. Otherwise the payment type selects card-style payment, Google Pay, the
 * redirect screen or the status screen.
 */
package app.payment

import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.PaymentType
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator

class PaymentPresenterImpl(private val router: PaymentNavigator) : PaymentPresenter {

    override fun openPayment(
        fromOrder: Boolean,
        authToken: String?,
        orderId: Int,
        paymentAmount: Int,
        paymentType: PaymentType?,
        availablePaymentTypes: List<PaymentType>,
        orderPin: String?,
        card: CardDto?,
        processing: Boolean
    ) {
        // This check runs before the type check, so a free order goes to the redirect screen
        // whatever its type. For example, amount 0 with CARD never reaches navigateToPayment.
        if (0 == paymentAmount) {
            router.navigateToPaymentRedirect(authToken, orderId, orderPin)
            return
        }

        when (paymentType) {
            PaymentType.CARD,
            PaymentType.CARD_AND_CERTIFICATE,
            PaymentType.MIR_CASHBACK,
            PaymentType.CUSTOM_PREPAYMENT,
            PaymentType.PREPAYMENT
            ->
                router.navigateToPayment(
                    fromOrder,
                    authToken,
                    orderId,
                    paymentAmount,
                    paymentType,
                    availablePaymentTypes,
                    orderPin,
                    card,
                    processing
                )
            // Google Pay receives the same data as card payment, except the card and the
            // processing flag.
            PaymentType.GOOGLE_PAY ->
                router.navigateToGooglePay(
                    fromOrder,
                    authToken,
                    orderId,
                    paymentAmount,
                    paymentType,
                    availablePaymentTypes,
                    orderPin
                )
            // These types go to the same redirect screen as a zero amount. Any other type,
            // including null, falls through to the status screen.
            PaymentType.CERTIFICATE,
            PaymentType.CASH,
            PaymentType.PAY_LATER ->
                router.navigateToPaymentRedirect(authToken, orderId, orderPin)
            else ->
                router.navigateToPaymentStatus(fromOrder, authToken, orderId, orderPin)
        }
    }
}
