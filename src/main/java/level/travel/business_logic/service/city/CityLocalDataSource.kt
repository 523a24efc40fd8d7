package level.travel.business_logic.service.city

import level.travel.model.plain_object.CityPlainObject
import tb.a_2
import tb.k_2
import tb.v_2

/**
 * Departure cities kept in local storage.
 */
interface CityLocalDataSource {

    fun obtainCityDepartureList(): v_2<List<CityPlainObject>>

    fun saveCities(cityList: List<CityPlainObject>): a_2

    fun obtainCity(cityId: Int): k_2<CityPlainObject>
}
