/*
 * Payment calls: prepare an order payment, pay, fetch 3DS data and pay with 3DS. The three
 * uniteller calls return Response, so non-2xx replies come back as values. The mapper functions in
 * PaymentResultMapper turn those values into NetworkResult. pay and pay3ds share the same request
 * and response types.
 */
package api

import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.payment.Payment3DSRequestPlainObject
import level.travel.model.plain_object.payment.PaymentData3dsPlainObject
import level.travel.model.plain_object.payment.PaymentRequestPlainObject
import level.travel.model.plain_object.payment.PaymentResponsePlainObject
import level.travel.model.plain_object.payment.PrepareResponsePlainObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

interface PaymentApi {
    @POST("orders/pay")
    fun preparePayment(
        @Query("order_id") orderId: Int,
        @Query("payment_method") paymentMethod: PaymentType
    ): Single<PrepareResponsePlainObject>

    @POST("uniteller/pay")
    fun pay(
        @Body request: PaymentRequestPlainObject
    ): Single<Response<PaymentResponsePlainObject>>

    @POST("uniteller/data_3ds")
    fun getData3ds(
        @Body request: Payment3DSRequestPlainObject
    ): Single<Response<PaymentData3dsPlainObject>>

    @POST("uniteller/pay_3ds")
    fun pay3ds(
        @Body request: PaymentRequestPlainObject
    ): Single<Response<PaymentResponsePlainObject>>
}
