package level.travel.business_logic.use_case.payment

import payments.PaymentFacade
import kotlinx.coroutines.rx2.await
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
import io.reactivex.Single
import api.toPaymentResult

class PaymentCreateUseCase(private val paymentFacade: PaymentFacade) : CardPaymentProcessor {

    /**
     * Returns null when the payment call succeeds but carries no payment data.
     */
    override suspend fun processCardPayment(
        orderId: Int, orderIdp: String, amount: Int, paymentType: PaymentType, cardForm: CardDto
    ): PaymentDataDto? {
        return withContext(Dispatchers.IO) {
            requestPayment(orderId, orderIdp, amount, paymentType, cardForm).await()
        }
    }

    private fun requestPayment(
        orderId: Int, orderIdp: String, amount: Int, paymentType: PaymentType, cardForm: CardDto
    ): Single<PaymentDataDto?> {
        // Failures are passed on as typed exceptions rather than generic ones. Error becomes
        // NetworkException with its cause, and Loading becomes ApiException with its message.
        return paymentFacade.pay(orderId, orderIdp, amount, paymentType, cardForm).map {
            // This when has no else branch, so every result kind must be listed in it.
            it.toPaymentResult()
        }.flatMap { result ->
            when (result) {
                is Success -> Single.just(result.data.paymentData?.let { PaymentDataMapper.toDto(it) })
                is Error -> Single.error(NetworkException(result.cause))
                is Loading -> Single.error(ApiException(result.message))
            }
        }
    }
}
