/*
 * Submits a card payment for an order through the facade and returns the resulting payment data,
 * or null when a successful response carries none. The facade's Rx Single is converted to a result
 * and flat-mapped into a Maybe, which is awaited on the IO dispatcher. Failures reach the caller
 * as typed exceptions.
 */
package level.travel.business_logic.use_case.payment

import payments.PaymentFacade
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import level.travel.business_logic.mapper.PaymentDataMapper
import level.travel.model.dto.payment.CardDto
import level.travel.model.dto.payment.PaymentDataDto
import level.travel.model.enums.PaymentType
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import io.reactivex.Maybe
import api.toPaymentResult

class PaymentCreateUseCase(private val paymentFacade: PaymentFacade) : CardPaymentProcessor {

    override suspend fun processCardPayment(
        orderId: Int, orderIdp: String, amount: Int, paymentType: PaymentType, cardForm: CardDto
    ): PaymentDataDto? {
        return withContext(Dispatchers.IO) {
            // awaitSingleOrNull returns null for an empty Maybe, so a success without payment data
            // reaches the caller as null.
            requestPayment(orderId, orderIdp, amount, paymentType, cardForm).awaitSingleOrNull()
        }
    }

    private fun requestPayment(
        orderId: Int, orderIdp: String, amount: Int, paymentType: PaymentType, cardForm: CardDto
    ): Maybe<PaymentDataDto> {
        // An Error is emitted as a NetworkException carrying its cause, and a Loading result as an
        // ApiException carrying its message. Both are returned as Maybe errors rather than thrown.
        return paymentFacade.pay(orderId, orderIdp, amount, paymentType, cardForm).map {
            it.toPaymentResult()
        }.flatMapMaybe { result ->
            when (result) {
                is Success -> result.data.paymentData?.let { Maybe.just(PaymentDataMapper.toDto(it)) } ?: Maybe.empty<PaymentDataDto>()
                is Error -> Maybe.error<PaymentDataDto>(NetworkException(result.cause))
                is Loading -> Maybe.error<PaymentDataDto>(ApiException(result.message))
            }
        }
    }
}
