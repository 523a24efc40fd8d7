/*
 * Copies a short cancellation policy's kind and description into its DTO, and a null policy gives
 * null rather than an empty DTO.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.ShortCancellationPolicyDto
import level.travel.model.plain_object.ShortCancellationPolicyPlainObject

object ShortCancellationPolicyMapper {
    fun toDto(from: ShortCancellationPolicyPlainObject?): ShortCancellationPolicyDto? = from?.let {
        ShortCancellationPolicyDto(
            kind = it.kind,
            description = it.description
        )
    }
}
