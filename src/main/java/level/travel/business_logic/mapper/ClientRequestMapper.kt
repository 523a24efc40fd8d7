/*
 * Turns a ClientDto into a contact request, or returns null when there is no dto.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.ClientDto
import level.travel.model.plain_object.ClientRequestPlainObject

object ClientRequestMapper {

    fun toRequest(dto: ClientDto?): ClientRequestPlainObject? {
        if (dto == null) return null
        // A null name, surname, email or phone becomes an empty string.
        return ClientRequestPlainObject(dto.name ?: "", dto.surname ?: "", dto.email ?: "", dto.phone ?: "")
    }
}
