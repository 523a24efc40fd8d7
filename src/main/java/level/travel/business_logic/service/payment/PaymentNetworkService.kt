/*
 * Implements PaymentService by forwarding each call unchanged to PaymentApi and keeps no state of
 * its own. preparePayment emits the body directly. pay, getData3ds and pay3ds emit a Retrofit
 * Response, so callers can read the status code and headers alongside the body.
 */
package level.travel.business_logic.service.payment

import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.payment.Payment3DSRequestPlainObject
import level.travel.model.plain_object.payment.PaymentData3dsPlainObject
import level.travel.model.plain_object.payment.PaymentRequestPlainObject
import level.travel.model.plain_object.payment.PaymentResponsePlainObject
import level.travel.model.plain_object.payment.PrepareResponsePlainObject

import retrofit2.Response

import io.reactivex.Single

import api.PaymentApi

class PaymentNetworkService(private val paymentApi: PaymentApi) : PaymentService {

    override fun preparePayment(amount: Int, paymentType: PaymentType): Single<PrepareResponsePlainObject> =
            paymentApi.preparePayment(amount, paymentType)

    override fun pay(payment: PaymentRequestPlainObject): Single<Response<PaymentResponsePlainObject>> =
            paymentApi.pay(payment)

    override fun getData3ds(request: Payment3DSRequestPlainObject): Single<Response<PaymentData3dsPlainObject>> =
            paymentApi.getData3ds(request)

    /**
     * pay and pay3ds take the same PaymentRequestPlainObject and differ only in the api method
     * they call.
     */
    override fun pay3ds(payment: PaymentRequestPlainObject): Single<Response<PaymentResponsePlainObject>> =
        paymentApi.pay3ds(payment)

}
