package level.travel.business_logic.service.google_pay

import tb.a_2
import tb.q_2

interface GooglePayGateway {

    /**
     * totalPrice is a whole amount and is sent without a decimal part.
     */
    fun loadPaymentData(totalPrice: Int, gateway: String, merchantName: String, merchantId: String): a_2

    fun isReadyToPay(): q_2<Boolean>
}
