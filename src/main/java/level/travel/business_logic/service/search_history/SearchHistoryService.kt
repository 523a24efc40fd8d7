/*
 * Defines the suspending operations for querying, saving and removing stored search requests by
 * search type.
 */
package level.travel.business_logic.service.search_history

import level.travel.model.dto.SearchRequestDto
import level.travel.model.enums.SearchType

interface SearchHistoryService {

    suspend fun search(query: String, type: SearchType): List<SearchRequestDto>

    suspend fun saveRequest(request: SearchRequestDto)

    suspend fun removeSimilarRequest(request: SearchRequestDto)

}
