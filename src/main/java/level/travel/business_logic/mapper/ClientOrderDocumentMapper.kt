/*
 * Copies an order document's title and url into a ClientOrderDocumentDto.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.client.ClientOrderDocumentDto
import level.travel.model.plain_object.client.order.ClientOrderDocumentPlainObject

object ClientOrderDocumentMapper {

    fun toDto(from: ClientOrderDocumentPlainObject): ClientOrderDocumentDto {
        // Named arguments keep each value on its matching field even if the constructor's order
        // changes.
        return ClientOrderDocumentDto(
                title = from.title,
                url = from.url
        )
    }
}
