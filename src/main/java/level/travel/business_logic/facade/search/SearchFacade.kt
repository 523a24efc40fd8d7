/*
 * Serves search data by passing calls to a suggestion service and a country repository. Places are
 * cached per search type in a local store. A places lookup reads the store first and calls the
 * service only on a miss. The fetched result is saved under the same type, so later calls for that
 * type are served from the store.
 */
package level.travel.business_logic.facade.search

import level.travel.business_logic.mapper.CountryMapper
import level.travel.business_logic.service.country.CountryRepository
import level.travel.business_logic.service.search_tour.SearchSuggestionService
import level.travel.model.dto.search.AutocompleteDto
import level.travel.model.dto.search.CountryDto
import level.travel.model.dto.search.LiveInfoPromoDto
import level.travel.model.dto.search.PlacesDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.PlaceImagesPlainObject
import di.provider.SearchResultStore

class SearchFacade(
    private val searchService: SearchSuggestionService,
    private val countryService: CountryRepository,
    private val placesLocalService: SearchResultStore
) : SearchFacadeApi {

  /**
   * A non-null stored value returns at once. A null from the store counts as a miss and leads to a
   * fetch and a save.
   */
  override suspend fun places(type: SearchType): PlacesDto? {
    // returns locally stored places if present
    placesLocalService.find(type)?.let { return it }

    // otherwise fetches new places list and stores it
    return searchService.getPlaces(type).also { placesLocalService.save(type, it) }
  }

  override suspend fun liveInfoPromo(): LiveInfoPromoDto {
    return searchService.getLiveInfoPromo()
  }

  override suspend fun placeImages(placeId: Int): PlaceImagesPlainObject {
    return countryService.obtainCountryImages(placeId)
  }

  override suspend fun autocomplete(query: String, type: SearchType): AutocompleteDto {
    return searchService.getAutocomplete(query, type)
  }

  override suspend fun obtainCountryList(): List<CountryDto> {
    // Each repository entry is converted with CountryMapper; List.map keeps the repository's
    // order.
    return countryService.obtainCountyList().map { CountryMapper.toCountryDto(it) }
  }
}
