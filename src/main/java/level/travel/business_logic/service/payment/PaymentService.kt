/*
 * Declares the payment steps. preparePayment takes an amount and payment type, pay and pay3ds
 * submit a PaymentRequestPlainObject, and getData3ds fetches 3-D Secure data. Each step returns a
 * Single that emits once or fails.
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

interface PaymentService {
    fun preparePayment(amount: Int, paymentType: PaymentType): Single<PrepareResponsePlainObject>

    /**
     * Wrapping the result in Response gives the caller the HTTP status and headers, not just the
     * body.
     */
    fun pay(payment: PaymentRequestPlainObject): Single<Response<PaymentResponsePlainObject>>

    fun getData3ds(request: Payment3DSRequestPlainObject): Single<Response<PaymentData3dsPlainObject>>

    fun pay3ds(payment: PaymentRequestPlainObject): Single<Response<PaymentResponsePlainObject>>
}
