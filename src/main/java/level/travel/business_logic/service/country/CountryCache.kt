/*
 * In-memory store for the country list and per-country images; CountryService reads it before a
 * network call and fills it afterwards.
 */
package level.travel.business_logic.service.country

import java.util.WeakHashMap
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.PlaceImagesPlainObject
import level.travel.presentation.util.delegate.weakReference

class CountryCache : CountryLocalStore {

    private var cacheCountries: List<CountryPlainObject>? by weakReference()

    /**
     * Images are keyed by country id in a WeakHashMap, so an entry can vanish once nothing else
     * references its boxed key, and getImages may then return null.
     */
    private var imagesCache = WeakHashMap<Int, PlaceImagesPlainObject>()

    override fun getImages(index: Int) = imagesCache[index]
    override fun getCountries() = cacheCountries
    override fun saveCountryImages(index : Int, images: PlaceImagesPlainObject) {
        imagesCache.put(index, images)
    }
    override fun saveCountryList(countries: List<CountryPlainObject>) {
        cacheCountries = countries
    }
}
