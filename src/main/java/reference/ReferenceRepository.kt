package reference

import level.travel.model.plain_object.HotelMapDataResponse
import level.travel.model.plain_object.citizenship.CitizenshipResponse

import io.reactivex.Single

/**
 * Reference data source; each load returns its result as an Single.
 */
interface ReferenceRepository {

    /**
     * See [ReferencesApi.getHotelMapData].
     */
    fun loadHotelMap(id: Int): Single<HotelMapDataResponse>

    /**
     * See [ReferencesApi.getCitizenships].
     */
    fun loadCitizenships(): Single<CitizenshipResponse>
}
