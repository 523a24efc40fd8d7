/*
 * Converts a client plain object into a ClientDto, copying each field across in order.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.ClientDto
import level.travel.model.plain_object.client.ClientPlainObject

object ClientMapper {

    fun toDto(from: ClientPlainObject): ClientDto {
        // Arguments are positional, so their order must match the ClientDto constructor; a null
        // bonusScore becomes 0.
        return ClientDto(
            from.id,
            from.name,
            from.surname,
            from.email,
            from.unconfirmedEmail,
            from.phoneNumber,
            from.unconfirmedPhone,
            from.authToken,
            from.bonusScore ?: 0,
            from.avatar
        )
    }
}
