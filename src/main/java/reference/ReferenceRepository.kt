package reference

import level.travel.model.plain_object.HotelMapDataResponse
import level.travel.model.plain_object.citizenship.CitizenshipResponse

import rx.RxSingle

/**
 * Reference data source; each load returns its result as an RxSingle.
 */
interface ReferenceRepository {

    /**
     * See [ReferencesApi.getHotelMapData].
     */
    fun loadHotelMap(id: Int): RxSingle<HotelMapDataResponse>

    /**
     * See [ReferencesApi.getCitizenships].
     */
    fun loadCitizenships(): RxSingle<CitizenshipResponse>
}
