/*
 * Declares reactive destination lookups: flight and night options for a city and country pair over
 * a date span, country lists, departure cities and a place list filtered by a typed query. Each
 * result is a Single, which does its work when subscribed to.
 */
package level.travel.business_logic.facade.destination_place

import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.DestinationPlace
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.Single

/**
 * Destination lookups driven by a TourRequestPlainObject; every result comes back wrapped in Single.
 */
internal interface DestinationPlaceApi {

    /**
     * Takes raw ids and date strings instead of a tour request, so it does not depend on the
     * search type.
     */
    fun getFlightsAndNights(cityId: Int,
                            countryId: Int,
                            dateFrom: String,
                            dateTo: String): Single<FlightsAndNightsPlainObject>

    fun obtainCountries(tourRequest: TourRequestPlainObject): Single<List<CountryPlainObject>>

    fun obtainDepartureCities(tourRequest: TourRequestPlainObject): Single<List<CityPlainObject>>

    fun obtainIncrementalDestinationPlaceList(tourRequest: TourRequestPlainObject,
                                              query: String): Single<List<DestinationPlace>>

}
