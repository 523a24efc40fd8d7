/*
 * Copies a payment's secure redirect fields into a PaymentSecureDto, including the nested
 * threeDsMethod when present.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.payment.PaymentSecureDto
import level.travel.model.dto.payment.PaymentThreeDsMethodDto
import level.travel.model.plain_object.payment.PaymentSecurePlainObject

object PaymentSecureMapper {

    fun toDto(from: PaymentSecurePlainObject): PaymentSecureDto {
        // PaymentData3dsMapper and PaymentDataMapper both call this. A null threeDsMethod stays
        // null; otherwise its url and data are copied.
        return PaymentSecureDto(
            url = from.url,
            redirectUrl = from.redirectUrl,
            pareq = from.pareq,
            creq = from.creq,
            md = from.md,
            threeDsSessionData = from.threeDsSessionData,
            threeDsMethod = from.threeDsMethod?.let { PaymentThreeDsMethodDto(url = it.url, data = it.data) }
        )
    }
}
