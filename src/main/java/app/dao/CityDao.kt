/*
 * Declares city storage: a bulk save of city records, a Single that yields every stored city, and
 * a Maybe lookup of one city by id.
 */
package app.dao

import level.travel.model.room_object.CityRoomObject
import io.reactivex.Maybe
import io.reactivex.Single

interface CityDao {
    fun saveCities(cities: List<CityRoomObject>)
    fun observeCities(): Single<List<CityRoomObject>>
    fun observeCity(id: Int): Maybe<CityRoomObject>
}
