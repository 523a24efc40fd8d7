/*
 * Backs the local city source with CityDao, mapping stored rows to plain objects with toPlain and
 * back with toModel. The departure list is reordered and filtered before it is emitted.
 */
package level.travel.business_logic.service.city

import app.dao.CityDao
import level.travel.business_logic.extensions.isNotInCrimea
import level.travel.model.plain_object.CityPlainObject
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class CityLocalService(
    private val dao: CityDao,
) : CityLocalDataSource {

    override fun obtainCityDepartureList(): Single<List<CityPlainObject>> {
        return dao
            .observeCities()
            .map {
                // The first two cities keep their place, the rest are sorted by name
                val prefetchCityList = it
                    .take(2)

                // takeLast(size - 2) yields everything after the prefix. For example, names A, B,
                // D, C, E become A, B, C, D, E, and a one-item list gives a count of zero, so
                // nothing is appended.
                val sortedList = prefetchCityList + it
                    .takeLast(it.size - prefetchCityList.size)
                    .sortedWith { cityRoomObject, otherCityRoomObject ->
                        compareValues(cityRoomObject.nameRu, otherCityRoomObject.nameRu)
                    }

                sortedList.map { cityRoomObject -> cityRoomObject.toPlain() }
            }
            .map { it.filter { departure -> departure.isNotInCrimea() } }
    }

    override fun saveCities(cityList: List<CityPlainObject>): Completable {
        // The DAO write runs on subscription, not when this method is called, and a throw inside
        // create is delivered as onError.
        return Completable.create {
            val cityListModel = cityList.map { it.toModel() }
            dao.saveCities(cityListModel)
            it.onComplete()
        }
    }

    override fun obtainCity(cityId: Int): Maybe<CityPlainObject> {
        return dao.observeCity(cityId).map { it.toPlain() }
    }
}
