/*
 * Declares the navigation steps the payment flow can ask for: the payment-method list, the payment
 * form, Google Pay, the redirect, status and auth screens, the Dalravel credit input, closing the
 * flow and opening external links. Most screen changes take the order identity (orderId with an
 * optional authToken and orderPin), and the payment-form routes also carry the amount, the chosen
 * type and the list of available types.
 */
package level.travel.presentation.user_story.payment.modules.router

import level.travel.model.dto.payment.CardDto
import level.travel.model.dto.payment.PaymentSecureDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState

interface PaymentNavigator {
    fun navigateToDalravelCreditInput(id: Long, state: DalravelState, requiredFields: Set<DalravelRequiredFields>)
    fun navigateToPaymentRedirect(authToken: String?, orderId: Int, orderPin: String?)
    fun navigateToPaymentResult(isSuccessful: Boolean, authToken: String?, orderId: Int, orderPin: String?)
    fun close()
    fun navigateToPaymentStatus(isSuccessful: Boolean, authToken: String?, orderId: Int, orderPin: String?)
    /**
     * Only the last three parameters have defaults, so callers that omit them send a null pin, a
     * null card and isNewCard false.
     */
    fun navigateToPayment(
        fromOrder: Boolean,
        authToken: String?,
        orderId: Int,
        paymentAmount: Int,
        paymentType: PaymentType,
        availablePaymentTypes: List<PaymentType>,
        orderPin: String? = null,
        card: CardDto? = null,
        isNewCard: Boolean = false
    )
    fun openUrl(title: String?, url: String)
    fun navigateToPaymentAuth(orderId: Int, result: PaymentSecureDto)
    /**
     * Unlike the other routes that carry an order, both payment-method routes require a non-null
     * authToken.
     */
    fun swapToPaymentMethods(fromOrder: Boolean, authToken: String, orderId: Int, orderPin: String?)
    fun replaceWithPaymentMethods(
        fromOrder: Boolean,
        authToken: String,
        orderId: Int,
        paymentAmount: Int,
        paymentType: PaymentType,
        availablePaymentTypes: List<PaymentType>,
        orderPin: String?
    )
    fun navigateToGooglePay(
        fromOrder: Boolean,
        authToken: String?,
        orderId: Int,
        paymentAmount: Int,
        paymentType: PaymentType,
        availablePaymentTypes: List<PaymentType>,
        orderPin: String?
    )
}
