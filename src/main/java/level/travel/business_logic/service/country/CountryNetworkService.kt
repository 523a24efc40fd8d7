/*
 * Fetches countries and their place images from the references API, unwraps each response, and
 * subscribes on the Rx IO scheduler.
 */
package level.travel.business_logic.service.country

import api.ReferencesApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.PlaceImagesPlainObject

class CountryNetworkService(private val api : ReferencesApi) : CountryRemoteService {

    override fun obtainCountryImages(countryId: Int): Single<PlaceImagesPlainObject> =
            api.getPlaceImages(countryId).map { it.images }.subscribeOn(Schedulers.io())

    /**
     * Passes null to getCountries and widens the emitted value to List<CountryPlainObject> through
     * a typed map.
     */
    override fun obtainCountyList(): Single<List<CountryPlainObject>> =
            api.getCountries(null).map<List<CountryPlainObject>> { it }.subscribeOn(Schedulers.io())
}
