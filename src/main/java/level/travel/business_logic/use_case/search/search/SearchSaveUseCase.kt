/*
 * Stores a tour request in search history: it is mapped to a DTO, similar entries are removed, and
 * then it is saved, all inside runCatching.
 */
package level.travel.business_logic.use_case.search.search

import level.travel.business_logic.service.search_history.SearchHistoryService
import level.travel.model.plain_object.TourRequestPlainObject
import mapper.SearchRequestMapper

class SearchSaveUseCase(
    private val searchRequestService: SearchHistoryService
) : SearchSaveOperation {

    override suspend fun invoke(initialRequest: TourRequestPlainObject) = runCatching {
        // The same DTO instance feeds both service calls.
        val request = SearchRequestMapper.toDto(initialRequest)
        searchRequestService.removeSimilarRequest(request)
        searchRequestService.saveRequest(request)
    }
}
