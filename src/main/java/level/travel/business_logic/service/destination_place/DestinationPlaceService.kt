/*
 * Declares the contract for loading reference data for destination selection; each operation
 * returns an RxJava Single, so a subscriber gets exactly one result or an error.
 */
package level.travel.business_logic.service.destination_place

import level.travel.model.enums.SearchType
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.DestinationPlace
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import io.reactivex.Single

interface DestinationPlaceService {
    fun obtainFlightsAndNights(fromId: Int, toId: Int, dateFrom: String, dateTo: String):
            Single<FlightsAndNightsPlainObject>

    /**
     * In the network implementation, query is sent to the API and also used again to filter the
     * returned places.
     */
    fun obtainIncrementalLocations(searchType: SearchType, cityNameEn: String, query: String):
            Single<List<DestinationPlace>>

    fun obtainCountries(cityNameEn: String): Single<List<CountryPlainObject>>

    fun obtainTopCities(countryId: Int): Single<List<CityPlainObject>>
}
