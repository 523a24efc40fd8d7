/*
 * Remote contract for countries: each call returns an Rx Single that CountryService awaits.
 */
package level.travel.business_logic.service.country

import io.reactivex.Single
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.PlaceImagesPlainObject

interface CountryRemoteService {

    fun obtainCountryImages(countryId : Int) : Single<PlaceImagesPlainObject>
    fun obtainCountyList() : Single<List<CountryPlainObject>>
}
