/*
 * Builds autocomplete suggestions for a query and search type, with any exception captured in the
 * returned Result. It loads the country list, the matching search history and the preset places in
 * turn. An empty query turns the preset places into the response; any other query takes the
 * facade's autocomplete response and fills in each country, region and hotel with image, visa
 * description and closed flag from the country list. Both paths turn history entries into History
 * destinations and mark them closed when their destination country is closed.
 */
package level.travel.business_logic.use_case.search.destination

import level.travel.business_logic.facade.search.SearchFacadeApi
import level.travel.business_logic.service.search_history.SearchHistoryService
import level.travel.model.dto.SearchRequestDto
import level.travel.model.dto.search.AutocompleteDestination
import level.travel.model.dto.search.AutocompleteDto
import level.travel.model.dto.search.CountryDto
import level.travel.model.dto.search.PlacesDto
import level.travel.model.enums.SearchType

class SearchAutocompleteUseCase(
    private val searchHistoryService: SearchHistoryService,
    private val searchFacade: SearchFacadeApi
) : AutocompleteUseCase {

    /**
     * Copies each saved search request field by field. The closed flag starts false because
     * callers set it afterwards from the country list; the destination metaregion fields map onto
     * the shorter metaregion names.
     */
    private fun List<SearchRequestDto>.toHistory() = map {
        AutocompleteDestination.History(
            destinationCountryClosed = false,
            adults = it.adults,
            kids = it.kids,
            destinationCountryId = it.destinationCountryId,
            destinationCountryNameRu = it.destinationCountryNameRu,
            destinationCountryNameEn = it.destinationCountryNameEn,
            destinationRegionNameRu = it.destinationRegionNameRu,
            destinationRegionId = it.destinationRegionId,
            countryBackgroundImage = it.countryBackgroundImage,
            departureCityNameEn = it.departureCityNameEn,
            departureCityNameRu = it.departureCityNameRu,
            departureCityNameRuForm2 = it.departureCityNameRuForm2,
            destinationHotelId = it.destinationHotelId,
            destinationHotelNameRu = it.destinationHotelNameRu,
            departureCountryId = it.departureCountryId,
            departureCityId = it.departureCityId,
            metaregionName = it.destinationMetaregionName,
            metaregionId = it.destinationMetaregionId,
            startDate = it.startDate,
            startDateFrom = it.startDateFrom,
            startDateTo = it.startDateTo,
            endDate = it.endDate,
            endDateFrom = it.endDateFrom,
            endDateTo = it.endDateTo,
            searchType = it.searchType
        )
    }

    /**
     * Enriches a typed-query response from the country list. Countries match on their own id,
     * regions and hotels on their countryId, and a missing id makes checkNotNull throw
     * IllegalStateException. The histories come from the search history passed in, not from the
     * receiver.
     */
    private fun AutocompleteDto.withCountryDetails(
        searchHistory: List<SearchRequestDto>,
        fromList: List<CountryDto>,
    ): AutocompleteDto {
        // A history entry with a null country id stays open without a lookup, since &&
        // short-circuits. One with an id must find that country in fromList, or checkNotNull
        // throws.
        val histories = searchHistory.toHistory().map {
            it.copy(
                destinationCountryClosed = it.destinationCountryId != null && checkNotNull(fromList.firstOrNull { countryDto -> countryDto.id == it.destinationCountryId }).closed
            )
        }
        // Metaregions and directions have no country fields to fill, so they are passed through
        // unchanged.
        val updatedMetaregions = metaregions
        val updatedDirections = directions
        val updatedCountries = countries.map {
            val dto = checkNotNull(fromList.firstOrNull { countryDto -> countryDto.id == it.id })
            val imageUrl = dto.imageUrl
            // A null visa description becomes an empty string.
            val visaType = dto.visaType.description ?: ""
            it.copy(
                image = imageUrl, visaType = visaType, closed = dto.closed
            )
        }
        // Regions and hotels carry their country's details under country-prefixed fields, found
        // through countryId.
        val updateRegions = regions.map {
            val dto = checkNotNull(fromList.firstOrNull { countryDto -> countryDto.id == it.countryId })
            val imageUrl = dto.imageUrl
            val visaDescription = dto.visaType.description ?: ""
            it.copy(countryImage = imageUrl, countryVisaType = visaDescription, countryClosed = dto.closed)
        }
        val updatedHotels = hotels.map {
            val dto = checkNotNull(fromList.firstOrNull { countryDto -> countryDto.id == it.countryId })
            val imageUrl = dto.imageUrl
            val visaDescription = dto.visaType.description ?: ""
            it.copy(countryImage = imageUrl, countryVisaType = visaDescription, countryClosed = dto.closed)
        }
        return AutocompleteDto(histories, updatedCountries, updateRegions, updatedDirections, updatedMetaregions, updatedHotels)
    }

    /**
     * Builds the empty-query response from preset places. The regions and hotels lists are empty,
     * and history closed flags are set the same way as for typed queries.
     */
    private fun PlacesDto.fromPlaces(searchHistory: List<SearchRequestDto>, fromList: List<CountryDto>): AutocompleteDto {
        val histories = searchHistory.toHistory().map {
            it.copy(
                destinationCountryClosed = it.destinationCountryId != null && checkNotNull(fromList.firstOrNull { countryDto -> countryDto.id == it.destinationCountryId }).closed
            )
        }
        // Each direction becomes a Region carrying its country's names, iso2, image, visa
        // description and closed flag. Its country must be in fromList or checkNotNull throws.
        val directions = directions.map {
            val country = checkNotNull(fromList.firstOrNull { countryDto -> countryDto.id == it.countryId })
            AutocompleteDestination.Region(
                it.id,
                it.nameRu,
                it.nameEn,
                country.nameRu,
                country.nameEn,
                country.iso2,
                "",
                country.id,
                country.imageUrl,
                country.visaType.description ?: "",
                country.closed
            )
        }
        // Countries are copied from the places data without any country-list lookup, so their
        // image, visa and closed values are used as given.
        val location: List<AutocompleteDestination.Country> = countries.map {
            AutocompleteDestination.Country(
                it.id,
                it.nameRu,
                it.nameEn,
                it.iso2,
                it.budget,
                it.visaType,
                it.image,
                it.closed
            )
        }
        val activity: List<AutocompleteDestination.Metaregion> = attractions.map {
            AutocompleteDestination.Metaregion(
                id = it.id,
                name = it.name,
                description = it.description,
                icon = it.icon
            )
        }
        // The lists are positional: histories, countries, regions, directions, metaregions, then
        // hotels, the same order as in withCountryDetails.
        return AutocompleteDto(
            histories,
            location,
            emptyList(),
            directions,
            activity,
            emptyList(),
        )
    }

    /**
     * The three fetches run one after another before the branch. The country list and places are
     * loaded for typed queries too.
     */
    override suspend fun invoke(query: String, type: SearchType): Result<AutocompleteDto> = runCatching {
        val fromList = searchFacade.obtainCountryList()
        val searchHistory = searchHistoryService.search(query, type)
        val places = searchFacade.places(type)
        val autocomplete: AutocompleteDto
        // An empty query shows the preset places instead of autocomplete results
        if (query.isEmpty()) {
            // If the facade returns null places, !! throws NullPointerException, which runCatching
            // turns into a failed Result.
            autocomplete = places!!.fromPlaces(searchHistory, fromList)
        } else {
            autocomplete = searchFacade.autocomplete(query, type).withCountryDetails(searchHistory, fromList)
        }
        autocomplete
    }
}
