/*
 * Prepares a payment by running the facade's Rx prepare call on the IO dispatcher, mapping its
 * reply to a PreparePaymentDto and failing when that reply is unsuccessful.
 */
package level.travel.business_logic.use_case.payment

import payments.PaymentFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import level.travel.business_logic.mapper.PreparePaymentMapper
import level.travel.model.dto.payment.PreparePaymentDto
import level.travel.model.enums.PaymentType

class PaymentPrepareNativeUseCase (
    private val paymentFacade: PaymentFacade,
) : PaymentPreparer {

    override suspend fun prepare(orderId: Int, paymentType: PaymentType): PreparePaymentDto =
        withContext(Dispatchers.IO) {
            preparePayment(orderId, paymentType).await()
        }

    private fun preparePayment(orderId: Int, paymentType: PaymentType) =
        paymentFacade.prepare(orderId, paymentType).map(PreparePaymentMapper::map)
            // an unsuccessful preparation fails the whole chain
            .doOnSuccess {
                // When success is false, the thrown exception carries the reply's error text or a
                // fixed fallback message, and await rethrows it to the caller of prepare.
                if (!it.success) throw Exception(it.error ?: "Failed to prepare native")
            }
}
