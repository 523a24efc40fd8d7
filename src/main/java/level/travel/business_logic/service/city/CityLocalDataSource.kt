/*
 * Contract for the local city store: RxJava streams to read the departure list or one city by id,
 * and a Completable to save a list.
 */
package level.travel.business_logic.service.city

import level.travel.model.plain_object.CityPlainObject
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface CityLocalDataSource {

    fun obtainCityDepartureList(): Single<List<CityPlainObject>>

    fun saveCities(cityList: List<CityPlainObject>): Completable

    fun obtainCity(cityId: Int): Maybe<CityPlainObject>
}
