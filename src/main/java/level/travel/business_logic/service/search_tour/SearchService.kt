/*
 * Loads search reference data and client search history from remote APIs and maps each response to
 * a DTO. Places and autocomplete are requested per search type, and live promo info takes no
 * arguments. loadPreviousRequests reads the auth token from the session's current client value. It
 * fetches the server-side history only when that token exists.
 */
package level.travel.business_logic.service.search_tour

import api.ClientApi
import api.ReferencesApi
import level.travel.business_logic.mapper.AutocompleteMapper
import level.travel.business_logic.mapper.LiveInfoPromoMapper
import level.travel.business_logic.mapper.PlacesMapper
import level.travel.business_logic.mapper.SearchHistoryRequestMapper
import level.travel.model.dto.SearchRequestDto
import level.travel.model.dto.search.AutocompleteDto
import level.travel.model.dto.search.LiveInfoPromoDto
import level.travel.model.dto.search.PlacesDto
import level.travel.model.enums.SearchType
import level.travel.presentation.SessionController

class SearchService(private val referenceApi: ReferencesApi,
                    private val clientApi: ClientApi,
                    private val sessionProvider: SessionController) : SearchSuggestionService {

    override suspend fun getPlaces(searchType: SearchType): PlacesDto = referenceApi.getPlaces(searchType).let { PlacesMapper.map(it) }

    suspend fun loadPreviousRequests(): List<SearchRequestDto> {
        // No client or token in the session's current value means no request is made and an empty
        // list is returned.
        val authToken = sessionProvider.clientFlow.value?.authToken ?: return emptyList()
        // A response whose success flag is false also yields an empty list instead of an error.
        val searchHistoryPlainObject = clientApi.getSearchHistory(authToken).takeIf { it.success } ?: return emptyList()
        return searchHistoryPlainObject.searchHistory.map { SearchHistoryRequestMapper.toSearchRequestDto(it) }
    }

    override suspend fun getLiveInfoPromo(): LiveInfoPromoDto = referenceApi.getLiveInfoPromo().let { LiveInfoPromoMapper.instance.map(it) }

    /**
     * The query text is passed to the API unchanged, with no trimming or length check.
     */
    override suspend fun getAutocomplete(query: String, searchType: SearchType): AutocompleteDto = referenceApi.autocomplete(query, searchType).let { AutocompleteMapper.mapTo(it) }

}
