/*
 * Forwards each reference load straight to ReferencesApi and returns its Single unchanged, adding
 * no caching, mapping or scheduling.
 */
package reference

import level.travel.model.plain_object.HotelMapDataResponse
import level.travel.model.plain_object.citizenship.CitizenshipResponse

import io.reactivex.Single

import api.ReferencesApi

class ReferenceRepositoryImpl(private val referenceApi: ReferencesApi) : ReferenceRepository {

    override fun loadHotelMap(id: Int): Single<HotelMapDataResponse> {
        return referenceApi.getHotelMapData(id)
    }

    override fun loadCitizenships(): Single<CitizenshipResponse> {
        return referenceApi.getCitizenships()
    }
}
