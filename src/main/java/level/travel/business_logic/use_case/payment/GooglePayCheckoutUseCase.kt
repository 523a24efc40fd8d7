/*
 * Starts a Google Pay payment for an order in three steps: it loads the order's payment methods,
 * builds a Google Pay request from them, then asks the Google Pay facade to create a payment for
 * the given amount.
 */
package level.travel.business_logic.use_case.payment

import googlepay.GooglePayFacade
import googlepay.GooglePayRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import level.travel.business_logic.facade.order.OrderFacadeApi

class GooglePayCheckoutUseCase(
    private val googlePayFacade: GooglePayFacade,
    private val orderFacade: OrderFacadeApi,
) : PaymentStateUpdater {

    override suspend fun updateOrderState(orderId: Int, paymentAmount: Int) {
        // Both awaits run on the IO dispatcher, and a failure from either is thrown to the caller.
        withContext(Dispatchers.IO) {
            val methods = orderFacade.fetchPaymentMethods(orderId).await()
            val request = GooglePayRequest.factory.create(methods)

            googlePayFacade.createPayment(paymentAmount, request)
                .await()
        }
    }
}
