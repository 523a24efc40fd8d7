package googlepay

import api.PaymentApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import level.travel.JsonConverter
import level.travel.business_logic.factory.PaymentRequestFactory
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.service.google_pay.GooglePayGateway
import level.travel.model.enums.google_pay.IGooglePayPaymentData
import level.travel.model.plain_object.google_pay.GPayPaymentResponse
import level.travel.model.plain_object.payment.PaymentResponsePlainObject
import retrofit2.Response

/**
 * Google Pay for an order: whether the device can pay, the payment sheet for an amount, and paying
 * the order with the token the sheet returns. The amount of the last sheet is the one paid.
 */
class GooglePayFacade(
    private val googlePayService: GooglePayGateway,
    private val paymentApi: PaymentApi,
    private val cacheService: CacheService,
    private val gsonProvider: JsonConverter,
) {
    private var paymentAmount = 0

    fun observeGooglePayEnabled(): Observable<Boolean> = googlePayService.isReadyToPay()

    /**
     * Reads the flag the splash screen stores from observeGooglePayEnabled.
     */
    fun isAvailable(): Boolean = cacheService.getBoolean(GOOGLE_PAY_ENABLED, false)

    fun createPayment(amount: Int, request: GooglePayRequest): Completable {
        paymentAmount = amount
        return googlePayService.loadPaymentData(amount, request.gateway, request.merchantName, request.merchantId)
    }

    fun requestPayment(paymentData: IGooglePayPaymentData, orderId: Int): Single<Response<PaymentResponsePlainObject>> {
        val response = gsonProvider.gson.fromJson(paymentData.jsonData, GPayPaymentResponse::class.java)
        return paymentApi.pay(PaymentRequestFactory.createGooglePayRequest(response, orderId, paymentAmount))
    }

    private companion object {
        const val GOOGLE_PAY_ENABLED = "GOOGLE_PAY_ENABLED"
    }
}
