/*
 * Copies a city's id and its Russian, second-form Russian and English names into a local departure
 * record, one field each, unchanged.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.LocalDepartureDto
import level.travel.model.plain_object.CityPlainObject

internal object CityLocalDepartureMapper {

    fun toLocalDeparture(from: CityPlainObject): LocalDepartureDto {
        return LocalDepartureDto(
            id = from.id,
            nameRu = from.nameRu,
            nameRuForm2 = from.nameRuForm2,
            nameEn = from.nameEn
        )
    }
}
