/*
 * Public tracking contract: callers record a hit with an explicit type and page, an event, or a
 * page view, store a traffic source, and read the current uuid.
 */
package level.travel.business_logic.service.hit_storage

import level.travel.model.dto.TrafficSourceDto
import level.travel.model.hit_storage.dto.HitTypeHSDTO
import level.travel.model.hit_storage.dto.PageHSDTO

interface HitStorage {
    val uuid: String?

    fun trackHit(
        name: String,
        type: HitTypeHSDTO,
        page: PageHSDTO,
        params: Any,
    )

    fun trackEvent(
        eventName: String,
        params: Any,
    )

    fun trackPageView(screenName: String)

    fun saveTrafficSource(trafficSource: TrafficSourceDto)
}
