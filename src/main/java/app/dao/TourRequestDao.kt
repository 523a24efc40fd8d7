/*
 * Caches tour requests keyed by their search query string, with a save that replaces conflicting
 * rows and a Maybe lookup by query.
 */
package app.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import level.travel.model.room_object.TourRequestRoomObject
import io.reactivex.Maybe

interface TourRequestDao{

    /**
     * With no ORDER BY, the row returned when several share a query is not fixed; the Maybe
     * completes empty when none match.
     */
    @Query("SELECT * FROM tour_request_room_object WHERE search_query = :query LIMIT 1")
    fun observeTourRequests(query: String): Maybe<TourRequestRoomObject>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun saveTourRequest(tourRequests: TourRequestRoomObject)
}
