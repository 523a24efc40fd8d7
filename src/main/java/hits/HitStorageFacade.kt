package hits

import level.travel.business_logic.service.hit_storage.HitStorage
import level.travel.model.dto.TrafficSourceDto
import level.travel.model.hit_storage.dto.HitTypeHSDTO
import level.travel.model.hit_storage.dto.PageHSDTO

/**
 * What the use cases and screens record as hits; the hits themselves are built, stored and sent by
 * [HitStorage].
 */
class HitStorageFacade(private val hitStorage: HitStorage) {

    fun storeHit(name: String, type: HitTypeHSDTO, screenModel: PageHSDTO, params: Any) {
        hitStorage.trackHit(name, type, screenModel, params)
    }

    fun storeTrafficSource(trafficSource: TrafficSourceDto) {
        hitStorage.saveTrafficSource(trafficSource)
    }

    fun recordScreen(screenName: String) {
        hitStorage.trackPageView(screenName)
    }

    /**
     * The hit uuid, empty until the server has given one.
     */
    fun getHitId(): String = hitStorage.uuid.orEmpty()
}
