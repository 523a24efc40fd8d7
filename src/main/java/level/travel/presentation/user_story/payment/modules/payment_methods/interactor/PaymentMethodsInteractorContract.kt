/*
 * Declares what the payment-method presenter needs: the order's payment methods, whether Google
 * Pay can be used, and creation of a Dalravel credit.
 */
package level.travel.presentation.user_story.payment.modules.payment_methods.interactor

import level.travel.model.dto.order.OrderPaymentMethodDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.DalravelCreditResponsePO
import io.reactivex.Single

interface PaymentMethodsInteractorContract {

    fun fetchPaymentMethods(orderId: Int): Single<List<OrderPaymentMethodDto>>

    fun isGooglePayAvailable(): Boolean

    fun createDalravelCredit(orderId: Int, paymentType: PaymentType): Single<DalravelCreditResponsePO>
}
