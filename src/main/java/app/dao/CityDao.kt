package app.dao

import level.travel.model.room_object.CityRoomObject
import app.rx.RxMaybe
import app.rx.RxSingle

/**
 * Carries no Room annotations, unlike CouponDao and SearchRequestDao.
 */
interface CityDao {
    fun saveCities(cities: List<CityRoomObject>)
    fun observeCities(): RxSingle<List<CityRoomObject>>
    fun observeCity(id: Int): RxMaybe<CityRoomObject>
}
