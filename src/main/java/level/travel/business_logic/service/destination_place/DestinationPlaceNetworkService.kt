/*
 * Loads reference data for choosing a destination through ReferencesApi and turns each RxJava
 * Single response into the plain objects the DestinationPlaceService contract returns. Flight and
 * night data has its date keys converted by DateStringMapper. Location search results are mapped
 * one at a time and then filtered. Countries pass through as the API delivers them, and top cities
 * are taken out of a wrapping response. No state is kept between calls, so the methods can be
 * called in any order.
 */
package level.travel.business_logic.service.destination_place

import api.ReferencesApi
import level.travel.business_logic.extensions.isAllowedDestination
import level.travel.business_logic.mapper.DateStringMapper
import level.travel.business_logic.mapper.DestinationPlaceMapper
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.DestinationNone
import level.travel.model.plain_object.DestinationPlace
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import io.reactivex.Observable
import io.reactivex.Single

internal class DestinationPlaceNetworkService(
    private val referenceApi: ReferencesApi
): DestinationPlaceService {

    override fun obtainFlightsAndNights(
        fromId: Int,
        toId: Int,
        dateFrom: String,
        dateTo: String
    ): Single<FlightsAndNightsPlainObject> {
        // mapKeys rewrites only the date keys and leaves the values as they are; if two raw date
        // strings map to the same key, the later entry replaces the earlier one.
        return referenceApi
            .getFlightsAndNights(
                cityFrom = fromId,
                countryTo = toId,
                startDate = dateFrom,
                endDate = dateTo
            )
            .map { response ->
                FlightsAndNightsPlainObject(
                    response.mapKeys { (date, value) ->
                        DateStringMapper.instance.map(date)
                    }
                )
            }
    }

    override fun obtainIncrementalLocations(
        searchType: SearchType,
        cityNameEn: String,
        query: String
    ): Single<List<DestinationPlace>> {
        // Emits each found place separately, drops empty ones and those not matching the query
        return referenceApi
            .getLocations(searchType = searchType, fromCity = cityNameEn, query = query)
            .flatMapObservable { Observable.fromIterable(it) }
            .map {
                // Items are mapped one by one and keep the API's order, because fromIterable emits
                // them in sequence; if every item is filtered out, toList emits an empty list
                // instead of failing.
                DestinationPlaceMapper
                    .toDestinationPlace(it)
            }
            .filter { it !is DestinationNone }
            .filter { it.isAllowedDestination(query) }
            .toList()
    }

    override fun obtainCountries(cityNameEn: String): Single<List<CountryPlainObject>> {
        return referenceApi
            .getCountries(cityNameEn)
            .map { it }
    }

    override fun obtainTopCities(countryId: Int): Single<List<CityPlainObject>> {
        // Only the cities field of the response is emitted.
        return referenceApi
            .getCityByTopCountries(countryId, 6)
            .map { it.cities }
    }
}
