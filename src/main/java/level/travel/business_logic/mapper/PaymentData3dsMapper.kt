/*
 * Copies a 3-D Secure payment status and, when present, its secure data converted by
 * PaymentSecureMapper.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.payment.PaymentData3dsDto
import level.travel.model.plain_object.payment.PaymentData3dsPlainObject

object PaymentData3dsMapper {

    fun toDto(from: PaymentData3dsPlainObject): PaymentData3dsDto {
        return PaymentData3dsDto(
                status = from.status,
                paymentData = from.paymentSecure?.let { PaymentSecureMapper.toDto(it) }
        )
    }
}
