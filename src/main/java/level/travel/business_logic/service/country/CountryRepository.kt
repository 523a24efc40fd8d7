/*
 * Suspend-based contract for the country list and images, implemented by CountryService over local
 * and remote sources.
 */
package level.travel.business_logic.service.country

import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.PlaceImagesPlainObject

interface CountryRepository {

    suspend fun obtainCountryImages(countryId: Int) : PlaceImagesPlainObject
    suspend fun obtainCountyList() : List<CountryPlainObject>
}
