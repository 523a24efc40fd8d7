/*
 * Holds the order data from loadInitialState for close; before that, orderId stays -1.
 */
package level.travel.presentation.user_story.payment.modules.payment_methods.presenter

class PaymentMethodsState {

    internal var fromOrder: Boolean = false

    internal var authToken: String? = null

    internal var orderPin: String? = null

    internal var orderId: Int = -1
}
