/*
 * Declares suspending search operations: places for a search type, live promo info, images for a
 * place id, autocomplete for a query and type, and the country list.
 */
package level.travel.business_logic.facade.search

import level.travel.model.dto.search.AutocompleteDto
import level.travel.model.dto.search.CountryDto
import level.travel.model.dto.search.LiveInfoPromoDto
import level.travel.model.dto.search.PlacesDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.PlaceImagesPlainObject

interface SearchFacadeApi {

  suspend fun places(type: SearchType): PlacesDto?

  suspend fun liveInfoPromo(): LiveInfoPromoDto

  suspend fun placeImages(placeId: Int): PlaceImagesPlainObject

  suspend fun autocomplete(query: String, type: SearchType): AutocompleteDto

  suspend fun obtainCountryList(): List<CountryDto>

}
