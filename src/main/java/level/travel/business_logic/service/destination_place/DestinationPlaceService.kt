package level.travel.business_logic.service.destination_place

import level.travel.model.enums.SearchType
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.DestinationPlace
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import rx.RxSingle

interface DestinationPlaceService {
    /**
     * Dates are sent as plain strings. In the result, every date key has already been converted by
     * DateStringMapper.
     */
    fun obtainFlightsAndNights(fromId: Int, toId: Int, dateFrom: String, dateTo: String):
            RxSingle<FlightsAndNightsPlainObject>

    fun obtainIncrementalLocations(searchType: SearchType, cityNameEn: String, query: String):
            RxSingle<List<DestinationPlace>>

    fun obtainCountries(cityNameEn: String): RxSingle<List<CountryPlainObject>>

    /**
     * Only the list of cities comes back, not the whole top-cities response.
     */
    fun obtainTopCities(countryId: Int): RxSingle<List<CityPlainObject>>
}
