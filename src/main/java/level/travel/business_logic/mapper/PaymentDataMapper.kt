/*
 * Converts payment data into a PaymentDataDto and reuses PaymentSecureMapper for the secure part.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.payment.PaymentDataDto
import level.travel.model.plain_object.payment.PaymentDataPlainObject

object PaymentDataMapper {

    fun toDto(from: PaymentDataPlainObject): PaymentDataDto {
        // A null requiredSecure counts as false, and a missing securePayment stays null.
        return PaymentDataDto(
            amount = from.amount,
            paymentId = from.paymentId,
            requiredSecure = from.requiredSecure ?: false,
            securePayment = from.securePayment?.let { PaymentSecureMapper.toDto(it) }
        )
    }
}
