/*
 * Stores saved searches in Room. listSearchRequests reads live rows of one type that are still due
 * to continue. updateSearchRequest soft-deletes by setting removed = 1 rather than deleting rows,
 * and saveSearchRequest inserts or replaces. deleteSearchRequests hard-deletes exact matches from
 * a separate search_request_room_object table. Listings skip flagged rows, so a row flagged by the
 * update stays in the table but no longer appears.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.Date
import level.travel.model.enums.SearchType
import level.travel.model.room_object.SearchRequestRoomObject

@Dao
interface SearchRequestDao {

    /**
     * Returns at most limit rows of the type that are not flagged removed and whose continue_at is
     * strictly after date, lowest id first; with limit 10 and date set to now, a row due exactly
     * now is excluded.
     */
    @Query(
        value = "SELECT * FROM mss_search_room_object" +
                " WHERE search_type = :searchType" +
                " AND continue_at > :date" +
                " AND removed = 0" +
                " ORDER BY id" +
                " LIMIT :limit"
    )
    suspend fun listSearchRequests(
        searchType: SearchType,
        date: Date,
        limit: Int
    ): List<SearchRequestRoomObject>?


    @Query(
        value = "UPDATE mss_search_room_object" +
                " SET removed = 1" +
                " WHERE search_type = :searchType" +
                " AND id NOT IN" +
                " (SELECT id FROM mss_search_room_object" +
                " WHERE search_type = :searchType" +
                " AND check_in_from = :checkInFrom" +
                " AND check_in_to = :checkInTo" +
                " AND check_out_from = :checkOutFrom" +
                " AND check_out_to = :checkOutTo" +
                " AND min_local_adults = :minAdults" +
                " AND max_local_adults = :maxAdults" +
                " AND min_children = :minChildren" +
                " AND max_children = :maxChildren" +
                " AND min_rooms= :minRooms" +
                " AND city_id IN (:cityIds)" +
                " LIMIT :limit)"
    )
    /**
     * Every row of searchType outside the subquery gets removed = 1, while up to limit rows
     * matching all the bounds and counts and a city in cityIds are kept. Because = never matches
     * NULL in SQL, a null count or an empty cityIds leaves the subquery empty, so every row of
     * that type is flagged. The subquery does not check removed, so the kept rows may be ones
     * already flagged.
     */
    suspend fun updateSearchRequest(
        searchType: SearchType,
        checkInFrom: Date,
        checkInTo: Date,
        checkOutFrom: Date,
        checkOutTo: Date,
        minAdults: Int?,
        maxAdults: Int?,
        minChildren: Int?,
        maxChildren: Int?,
        minRooms: Int?,
        cityIds: List<Int>?,
        limit: Int
    )

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSearchRequest(searchRequest: SearchRequestRoomObject)

    /**
     * Deletes every row matching the whole search: = on the search type, adults and the four date
     * bounds, IS on kids and the nullable ids (so a null matches a NULL column).
     */
    @Query(
        value = "DELETE FROM search_request_room_object WHERE search_type = :searchType AND adults = :adults" +
                " AND kids is :kids AND start_date_from = :startDateFrom AND start_date_to = :startDateTo" +
                " AND end_date_from = :endDateFrom AND end_date_to = :endDateTo AND departure_city_id is :departureCityId" +
                " AND destination_country_id is :destinationCountryId AND destination_region_id is :destinationRegionId" +
                " AND destination_hotel_id is :destinationHotelId AND destination_metaregion_id is :destinationMetaregionId"
    )
    /**
     * Works on search_request_room_object, not the mss_search_room_object table used above, and
     * has no limit, so every duplicate of the same search is removed.
     */
    suspend fun deleteSearchRequests(
        searchType: SearchType,
        startDateFrom: Date,
        startDateTo: Date,
        endDateFrom: Date,
        endDateTo: Date,
        destinationCountryId: Int?,
        destinationRegionId: Int?,
        destinationHotelId: Int?,
        destinationMetaregionId: Int?,
        departureCityId: Int?,
        kids: List<Int>?,
        adults: Int
    )

}
