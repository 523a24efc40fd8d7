/*
 * Requests Google Pay payment data for an order and returns it as a PaymentDataDto. fetchToken
 * converts the facade's response with toPaymentResult and turns each result variant into a Single.
 * processGooglePay awaits that chain on the IO dispatcher, so any error reaches the caller as a
 * thrown exception.
 */
package level.travel.business_logic.use_case.payment

import api.toPaymentResult
import googlepay.GooglePayFacade
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import level.travel.business_logic.mapper.PaymentDataMapper
import level.travel.model.dto.payment.PaymentDataDto
import level.travel.model.enums.google_pay.IGooglePayPaymentData
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success

class GooglePayPaymentUseCase(
    private val googlePayFacade: GooglePayFacade,
) : GooglePayProcessor {

    /**
     * Success maps the payment data to a dto. Error becomes a NetworkException carrying its cause.
     * Loading is treated as final and becomes an ApiException carrying its message.
     */
    private fun fetchToken(
        paymentData: IGooglePayPaymentData,
        orderId: Int,
    ): Single<PaymentDataDto> =
        googlePayFacade.requestPayment(paymentData, orderId)
            .map { it.toPaymentResult() }
            .flatMap { result ->
                when(result) {
                    is Success ->
                        Single.just(result.data.paymentData?.let { PaymentDataMapper.toDto(it) })

                    is Error ->
                        Single.error(NetworkException(result.cause))

                    is Loading ->
                        Single.error(ApiException(result.message))
                }
            }

    override suspend fun processGooglePay(
        data: IGooglePayPaymentData,
        orderId: Int,
    ): PaymentDataDto = withContext(Dispatchers.IO) {
        fetchToken(data, orderId).await()
    }
}
