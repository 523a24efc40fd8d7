/*
 * Holds a single entry point for turning a search history's PreviousRequest into the
 * SearchRequestDto used by the search mappers.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.SearchRequestDto
import level.travel.model.plain_object.search.SearchHistoryPlainObject

object SearchHistoryRequestMapper {

    fun toSearchRequestDto(from: SearchHistoryPlainObject.PreviousRequest): SearchRequestDto {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }
}
