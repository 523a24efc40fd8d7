package level.travel.presentation.user_story.payment.modules.payment_methods.interactor

import googlepay.GooglePayFacade
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.facade.order.OrderFacadeApi
import level.travel.model.dto.order.OrderPaymentMethodDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.DalravelCreditResponsePO
import dalravel.DalravelCreditApi
import io.reactivex.Single

/**
 * Thin adapter that hands each call to the order, Dalravel, client or Google Pay facade.
 */
class PaymentMethodsInteractor(
    private val orderFacade: OrderFacadeApi,
    private val dalravelFacade: DalravelCreditApi,
    private val clientFacade: ClientFacade2,
    private val googlePayFacade: GooglePayFacade
) : PaymentMethodsInteractorContract {

    override fun fetchPaymentMethods(orderId: Int): Single<List<OrderPaymentMethodDto>> {
        return orderFacade.fetchPaymentMethods(orderId)
    }

    /**
     * Asks the facade on every call and keeps no cached answer.
     */
    override fun isGooglePayAvailable(): Boolean {
        return googlePayFacade.isAvailable()
    }

    /**
     * The !! throws when the current client has no auth token.
     */
    override fun createDalravelCredit(orderId: Int, paymentType: PaymentType): Single<DalravelCreditResponsePO> {
        // Takes the current client once and requests the credit with its auth token
        return clientFacade
            .loadLocalClient()
            .toSingle()
            .flatMap { client -> dalravelFacade.payWithCredit(client.authToken!!, orderId, paymentType) }
    }
}
