/*
 * Declares storage for hit records: bulk and single inserts, a status-filtered listing capped by
 * count, and counts of all hits, of hits by codes, or of hits in either of two statuses.
 */
package app.dao

import level.travel.model.room_object.HitRoomObject
import level.travel.model.room_object.HitStatus

interface HitDao {
    fun saveHits(hits: List<HitRoomObject>)
    fun listByStatus(status: HitStatus, count: Int): List<HitRoomObject>?
    fun countHits(): Int
    fun countByCodes(codes: List<String>): Int
    fun insertHit(hit: HitRoomObject)
    fun countByStatusPair(status0: HitStatus, status1: HitStatus): Int
}
