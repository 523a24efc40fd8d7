/*
 * Copies the search parameters and redirect URL of a land plain object into a LandDto.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.search.LandDto
import level.travel.model.plain_object.search.LandPlainObject

class LandMapper private constructor() {

    fun map(from: LandPlainObject): LandDto {
        return LandDto(from.searchParams, from.redirectUrl)
    }

    companion object {
        val instance = LandMapper()
    }
}
