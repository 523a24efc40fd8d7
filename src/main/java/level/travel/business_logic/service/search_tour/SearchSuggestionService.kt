/*
 * Declares suspend lookups for search suggestions: place lists and autocomplete results per search
 * type, plus live info promo data.
 */
package level.travel.business_logic.service.search_tour

import level.travel.model.dto.search.AutocompleteDto
import level.travel.model.dto.search.LiveInfoPromoDto
import level.travel.model.dto.search.PlacesDto
import level.travel.model.enums.SearchType

interface SearchSuggestionService {

    suspend fun getPlaces(searchType: SearchType): PlacesDto
    suspend fun getLiveInfoPromo(): LiveInfoPromoDto
    suspend fun getAutocomplete(query: String, searchType: SearchType): AutocompleteDto
}
