/*
 * Serves destination lookups by sending each call to a network service. For a package search, the
 * departure city's English name is first read from local storage and then passed into the remote
 * request. Hotel searches skip that local step. The facade keeps no state beyond its three
 * injected services.
 */
package level.travel.business_logic.facade.destination_place

import level.travel.business_logic.service.city.CityLocalDataSource
import level.travel.business_logic.service.country.CountryRemoteService
import level.travel.business_logic.service.destination_place.DestinationPlaceService
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.DestinationPlace
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.Single

internal class DestinationPlaceFacade(
        private val cityLocalService: CityLocalDataSource,
        private val countryNetworkService: CountryRemoteService,
        private val destinationPlaceNetworkService: DestinationPlaceService
) : DestinationPlaceApi  {

    override fun getFlightsAndNights(cityId: Int, countryId: Int, dateFrom: String, dateTo: String): Single<FlightsAndNightsPlainObject> {
        return destinationPlaceNetworkService.obtainFlightsAndNights(cityId, countryId, dateFrom, dateTo)
    }

    override fun obtainCountries(tourRequest: TourRequestPlainObject): Single<List<CountryPlainObject>> {
        // This when is used as an expression, so it must cover every SearchType. Adding a new
        // value will not compile until a branch is added here.
        return when (tourRequest.searchType) {
            // The remote country list is keyed by the departure city's English name, so the local
            // city lookup must produce a city before the request is sent.
            SearchType.PACKAGE -> cityLocalService
                    .obtainCity(tourRequest.departureCityId)
                    .flatMapSingle { destinationPlaceNetworkService.obtainCountries(it.nameEn) }

            SearchType.HOTEL -> countryNetworkService.obtainCountyList()
        }
    }

    /**
     * Departure cities come from the top-cities request keyed only by departureCityId; the search
     * type plays no part here.
     */
    override fun obtainDepartureCities(tourRequest: TourRequestPlainObject): Single<List<CityPlainObject>> {
        return destinationPlaceNetworkService.obtainTopCities(tourRequest.departureCityId)
    }

    override fun obtainIncrementalDestinationPlaceList(tourRequest: TourRequestPlainObject, query: String): Single<List<DestinationPlace>> {
        // Hotel searches have no departure city, so a fixed default is used
        val cityNameEn = if (tourRequest.searchType == SearchType.PACKAGE) cityLocalService
                .obtainCity(tourRequest.departureCityId)
                .flatMapSingle { Single.just(it.nameEn) }
        else
            Single.just("Moscow")

        // Example: for a package search with departure city id 5, the name of local city 5 is
        // resolved first. That name is then sent with the search type and the query to the
        // incremental location request.
        return cityNameEn
                .flatMap {
                    destinationPlaceNetworkService.obtainIncrementalLocations(tourRequest.searchType, it, query)
                }
    }
}
