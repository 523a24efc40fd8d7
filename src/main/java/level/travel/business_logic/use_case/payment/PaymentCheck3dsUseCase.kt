/*
 * Fetches 3ds data for a payment id. The facade's Rx Single is turned into a result, a success is
 * mapped to a DTO, and every other result becomes an exception. The suspending caller receives
 * that exception when the Single is awaited on the IO dispatcher.
 */
package level.travel.business_logic.use_case.payment

import payments.PaymentFacade
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import level.travel.business_logic.mapper.PaymentData3dsMapper
import level.travel.model.dto.payment.PaymentData3dsDto
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import io.reactivex.Single
import api.toPaymentData3dsResult

class PaymentCheck3dsUseCase(private val paymentFacade: PaymentFacade) : Payment3dsFetcher {

    override suspend fun fetchPayment3dsData(paymentId: Int): PaymentData3dsDto {
        return withContext(Dispatchers.IO) {
            requestData3ds(paymentId).await()
        }
    }

    private fun requestData3ds(paymentId: Int): Single<PaymentData3dsDto> {
        // An exception thrown inside map turns the Single into an error, so await rethrows it. A
        // Loading result counts as a failure, and an Error with a null cause gets a generic
        // network throwable.
        return paymentFacade.data3ds(paymentId).map {
            it.toPaymentData3dsResult()
        }.map { result ->
            when (result) {
                is Success -> {
                    PaymentData3dsMapper.toDto(result.data)
                }

                is Loading -> throw Exception(result.message)
                is Error -> throw Exception(result.cause ?: Throwable("Network error"))
                else -> throw Exception("Unknown error")
            }
        }
    }
}
