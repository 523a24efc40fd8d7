/*
 * The contract for saving and looking up a PlacesDto by SearchType.
 */
package di.provider

import level.travel.model.dto.search.PlacesDto
import level.travel.model.enums.SearchType

interface SearchResultStore {
    fun save(searchType: SearchType, dto: PlacesDto)
    fun find(searchType: SearchType): PlacesDto?
}
