/*
 * Contract for local hit persistence: hits are stored as room objects with a status and read back
 * by status up to a limit, while the uuid and the traffic source are kept beside them as single
 * cached values.
 */
package level.travel.business_logic.service.hit_storage

import level.travel.model.dto.TrafficSourceDto
import level.travel.model.hit_storage.dto.TrafficSourceHSDTO
import level.travel.model.room_object.HitRoomObject
import level.travel.model.room_object.HitStatus

interface HitLocalService {
    val uuid: String?

    fun trafficSource(): TrafficSourceHSDTO?
    fun resetSendingHits()
    fun countAllHits(): Int
    fun getHitsByStatus(status: HitStatus, limit: Int): List<HitRoomObject>
    fun insertHit(hit: HitRoomObject)
    fun updateHits(hits: List<HitRoomObject>)
    fun saveTrafficSource(trafficSource: TrafficSourceDto)
    fun saveUuid(uuid: String)
    fun deleteHits(hits: List<HitRoomObject>): Int
}
