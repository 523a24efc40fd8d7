/*
 * Presenter calls for the payment-method screen; close uses what loadInitialState stored.
 */
package level.travel.presentation.user_story.payment.modules.payment_methods.presenter

interface PaymentMethodsPresenterContract {

    fun loadInitialState(fromOrder: Boolean, authToken: String?, orderId: Int, orderPin: String?)

    fun bind()

    fun close()

    fun destroy()
}
