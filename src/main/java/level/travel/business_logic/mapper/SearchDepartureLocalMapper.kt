/*
 * Converts a client departure into a local departure record, mapping name to nameRu and nameForm2
 * to nameRuForm2 and keeping id and nameEn.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.LocalDepartureDto
import level.travel.model.plain_object.search.ClientDeparturePlainObject

internal object SearchDepartureLocalMapper {

    fun toLocalDeparture(from: ClientDeparturePlainObject): LocalDepartureDto {
        return LocalDepartureDto(
            id = from.id,
            nameRu = from.name,
            nameRuForm2 = from.nameForm2,
            nameEn = from.nameEn
        )
    }
}
