/*
 * Carries a success flag, an optional error, a name, a redirect value and the prepared response
 * data.
 */
package level.travel.model.dto.payment

import level.travel.model.plain_object.payment.PrepareResponseDataPlainObject

class PreparePaymentDto(
    val success: Boolean,
    val error: String?,
    val name: String,
    val redirect: String,
    val data: PrepareResponseDataPlainObject
)
