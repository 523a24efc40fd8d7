/*
 * Keeps in memory one PlacesDto per SearchType. A later save for a type replaces the earlier one,
 * and find returns null for an unsaved type.
 */
package di.provider

import level.travel.model.dto.search.PlacesDto
import level.travel.model.enums.SearchType

class InMemorySearchResultStore : SearchResultStore {
    private val resultsByType: MutableMap<SearchType, PlacesDto> =
        hashMapOf()

    override fun save(searchType: SearchType, dto: PlacesDto) {
        resultsByType[searchType] = dto
    }

    override fun find(searchType: SearchType): PlacesDto? =
        resultsByType[searchType]
}
