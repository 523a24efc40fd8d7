/*
 * Cache-aside repository: each call first asks the local store, and only on a null result awaits
 * the remote Single and saves its value.
 */
package level.travel.business_logic.service.country

import kotlinx.coroutines.rx2.await
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.PlaceImagesPlainObject

class CountryService(private val localService : CountryLocalStore,
                     private val networkService : CountryRemoteService) : CountryRepository {

    override suspend fun obtainCountyList(): List<CountryPlainObject> {
        // If the network call fails, await throws, so nothing is saved and the error reaches the
        // caller.
        return localService.getCountries() ?: networkService.obtainCountyList().await().also {
            localService.saveCountryList(it)
        }
    }

    override suspend fun obtainCountryImages(countryId: Int): PlaceImagesPlainObject {
        return localService.getImages(countryId) ?: networkService.obtainCountryImages(countryId).await().also {
            localService.saveCountryImages(countryId, it)
        }
    }

}
