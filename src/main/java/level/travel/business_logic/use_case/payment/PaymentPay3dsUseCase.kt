/*
 * Completes a 3ds payment by sending the payment id, pares and cres to the facade. It returns the
 * payment data from a successful response, or null when there is none. The call runs on the IO
 * dispatcher, and the Rx result is awaited as a Maybe.
 */
package level.travel.business_logic.use_case.payment

import payments.PaymentFacade
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import level.travel.business_logic.mapper.PaymentDataMapper
import level.travel.model.dto.payment.PaymentDataDto
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import io.reactivex.Maybe
import api.toPaymentResult

class PaymentPay3dsUseCase(private val paymentFacade: PaymentFacade) : PaymentDataFetcher {

    override suspend fun fetchPaymentData(paymentId: Int, pares: String, cres: String): PaymentDataDto? {
        return withContext(Dispatchers.IO) {
            requestPay3ds(paymentId, pares, cres).awaitSingleOrNull()
        }
    }

    private fun requestPay3ds(paymentId: Int, pares: String, cres: String): Maybe<PaymentDataDto> {
        // A non-success result is thrown inside flatMapMaybe, which turns the stream into an
        // error, so the await rethrows it. A Loading result counts as a failure, and an Error with
        // a null cause gets a generic network throwable.
        return paymentFacade.pay3ds(paymentId, pares, cres).map {
            it.toPaymentResult()
        }.flatMapMaybe { result ->
            when (result) {
                is Success -> {
                    result.data.paymentData?.let { Maybe.just(PaymentDataMapper.toDto(it)) } ?: Maybe.empty<PaymentDataDto>()
                }

                is Loading -> throw Exception(result.message)
                is Error -> throw Exception(result.cause ?: Throwable("Network error"))
                else -> throw Exception("Unknown error")
            }
        }
    }
}
