/*
 * Local hit storage split over two stores: hit rows go through HitDao, while the uuid and the
 * traffic source are single strings in CacheService under fixed keys. The traffic source is
 * written as Gson JSON. On read it is parsed back, dropped if too old, and converted into the DTO
 * that HitStorageService attaches to each hit's context.
 */
package level.travel.business_logic.service.hit_storage

import app.dao.HitDao
import level.travel.business_logic.service.CacheService
import level.travel.JsonConverter
import level.travel.model.dto.TrafficSourceDto
import level.travel.model.hit_storage.dto.TrafficSourceHSDTO
import level.travel.model.room_object.HitRoomObject
import level.travel.model.room_object.HitStatus
import org.joda.time.DateTime
import org.joda.time.Months

class HitLocalServiceImpl(
    private val cacheService: CacheService,
    private val gsonProvider: JsonConverter,
    private val hitDao: HitDao,
) : HitLocalService {

    /**
     * Null until saveUuid has stored a value under the uuid key.
     */
    override val uuid: String?
        get() = cacheService.getString(HIT_UUID_CACHE_KEY, null)

    override fun resetSendingHits() {
        // hits left in SENDING status are set back to UNSENT
        hitDao.countByStatusPair(
            HitStatus.SENDING,
            HitStatus.UNSENT,
        )
    }

    override fun countAllHits(): Int {
        return hitDao.countHits()
    }

    /**
     * Returns null when nothing is cached, or when the saved source has no creationDate or is six
     * or more whole months old; otherwise it copies the fields into a TrafficSourceHSDTO.
     */
    override fun trafficSource(): TrafficSourceHSDTO? {
        return cacheService.getString(HIT_TRAFFIC_SOURCE_KEY, null)
            ?.let { gsonProvider.gson.fromJson(it, TrafficSourceDto::class.java) }
            ?.takeIf { it.isRecent() }
            ?.let {
                TrafficSourceHSDTO(
                    campaign = it.campaign,
                    content = it.content,
                    medium = it.medium,
                    referrer = it.referrer,
                    source = it.source,
                    term = it.term
                )
            }
    }

    override fun saveTrafficSource(trafficSource: TrafficSourceDto) {
        cacheService.put(
            HIT_TRAFFIC_SOURCE_KEY,
            gsonProvider.gson.toJson(trafficSource)
        )
    }

    override fun getHitsByStatus(status: HitStatus, limit: Int): List<HitRoomObject> {
        // A null result from the DAO becomes an empty list, so callers only need to test isEmpty.
        return hitDao.listByStatus(status, limit).orEmpty()
    }

    override fun insertHit(hit: HitRoomObject) {
        hitDao.insertHit(hit)
    }

    override fun updateHits(hits: List<HitRoomObject>) {
        hitDao.saveHits(hits)
    }

    override fun saveUuid(uuid: String) {
        cacheService.put(
            HIT_UUID_CACHE_KEY,
            uuid
        )
    }

    /**
     * Maps the hits to their ids and returns the Int that countByCodes yields for them.
     */
    override fun deleteHits(hits: List<HitRoomObject>): Int {
        return hitDao.countByCodes(hits.map { it.id })
    }

    // Traffic source is used only for six months after it was recorded
    private fun TrafficSourceDto.isRecent(): Boolean {
        return creationDate?.let {
            // monthsBetween counts whole months: a source created five months and twenty days ago
            // gives 5 and is kept, while one created exactly six months ago gives 6 and is
            // dropped.
            Months.monthsBetween(
                DateTime(
                    it
                ), DateTime()
            ).months < 6
        } ?: false
    }

    companion object {
        private const val HIT_UUID_CACHE_KEY = "HIT_STORAGE_UUID"
        private const val HIT_TRAFFIC_SOURCE_KEY = "HIT_STORAGE_TRAFFIC_SOURCE"
    }
}
