package id

import api.ReferencesApi
import io.reactivex.Single
import level.travel.model.plain_object.HotelMapDataResponse

/**
 * Hotel points and map bounds of a place, for the results map.
 */
class MelroNixMapFacade(private val referencesApi: ReferencesApi) {

    fun fetchHotelMapData(placeId: Int): Single<HotelMapDataResponse> =
        referencesApi.getHotelMapData(placeId)
}
