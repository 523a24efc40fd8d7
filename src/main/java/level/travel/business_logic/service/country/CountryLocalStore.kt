/*
 * Local store contract: the getters return null on a miss, and CountryService then fetches
 * remotely and saves the result here.
 */
package level.travel.business_logic.service.country

import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.PlaceImagesPlainObject

interface CountryLocalStore {
    fun getImages(index : Int) : PlaceImagesPlainObject?
    fun getCountries() : List<CountryPlainObject>?
    fun saveCountryImages(index : Int, images : PlaceImagesPlainObject)
    fun saveCountryList(countries: List<CountryPlainObject>)
}
