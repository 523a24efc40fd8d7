/*
 * Converts a payment preparation response into its DTO, copying every field except errors.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.payment.PreparePaymentDto
import level.travel.model.plain_object.payment.PrepareResponsePlainObject

object PreparePaymentMapper {
    fun map(from: PrepareResponsePlainObject): PreparePaymentDto {
        // Errors are joined into one string, one per line. Null errors give a null error.
        return PreparePaymentDto(
            success = from.success,
            error = from.errors?.joinToString("\n"),
            name = from.name,
            redirect = from.redirect,
            data = from.data,
        )
    }
}
