/*
 * Holds the map's hotels keyed by id, together with the marker kind each one gets. Construction
 * drops hotels with invalid coordinates and picks each marker from three input lists. The wish
 * list and viewed ids passed in later are kept, so updateHotel can apply them to fresh hotel data.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.presenter

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelState
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.dto.wish_list.WishListHotelDto
import level.travel.model.plain_object.HotelMapDataPlainObject
import level.travel.presentation.user_story.tour_feed.modules.map.map.HotelMarker
import level.travel.presentation.util.extensions.transformValues as updateValues
import markers.HotelMarkerEntry
import wishlist.byHotelId

class MelroNixMapState(
    val torlaVel: TorlaVelDto,
    hotelsWithFilter: List<GroupedHotelDto> = emptyList(),
    hotelsWithoutFilter: List<GroupedHotelDto> = emptyList(),
    allAvailableHotels: List<HotelMapDataPlainObject> = emptyList(),
    private val requestQuery: String = ""
) {

    private val markers: MutableMap<Int, HotelMarkerEntry>

    private val filteredHotelIds: Set<Int>

    private val hotels: MutableMap<Int, GroupedHotelDto>

    init {
        val validHotelsWithFilter = hotelsWithFilter.filter { it.hotel.latLongIsValid() }
        val validHotelsWithoutFilter = hotelsWithoutFilter.filter { it.hotel.latLongIsValid() }
        val validAvailableHotels = allAvailableHotels.filter { it.latLongIsValid() }

        // Later groups override the marker of earlier ones for the same hotel id
        markers = LinkedHashMap<Int, HotelMarkerEntry>().apply {
            // Re-putting a key keeps its first position in a LinkedHashMap. Order therefore
            // follows the available hotels first, then ids that appear only in the later lists.
            putAll(validAvailableHotels.map {
                it.hotelId to HotelMarkerEntry(hotelMapDto = it, marker = HotelMarker.DISABLED)
            })
            putAll(validHotelsWithoutFilter.map {
                it.hotel.id to HotelMarkerEntry(hotelMapDto = it, marker = HotelMarker.FILTERED)
            })
            putAll(validHotelsWithFilter.map {
                it.hotel.id to HotelMarkerEntry(hotelMapDto = it, marker = HotelMarker.ACTIVE)
            })
        }

        // This set is computed once, here; a marker later changed to VIEWED stays in it.
        filteredHotelIds = markers.values
            .filter { it.marker() == HotelMarker.FILTERED }
            .map { it.hotelId() }
            .toSet()

        // Only grouped hotels are stored here. A hotel known just from allAvailableHotels has a
        // marker, but get returns null for it.
        hotels = LinkedHashMap<Int, GroupedHotelDto>().apply {
            putAll(validHotelsWithoutFilter.map { it.hotel.id to it })
            putAll(validHotelsWithFilter.map { it.hotel.id to it })
        }
    }

    /**
     * Both stay null until the sync calls run, which makes wish-list items null and viewed false.
     */
    private var wishListDtos: List<WishListDto>? = null
    private var viewedIds: Set<Int>? = null

    private fun findWishListHotel(v: GroupedHotelDto): WishListHotelDto? {
        return wishListDtos?.byHotelId(requestQuery)
            ?.firstNotNullOfOrNull { if (it.key == v.hotel.id) it.value else null }
    }

    private fun isViewedHotel(v: GroupedHotelDto): Boolean {
        return viewedIds?.let { v.hotel.id in it }
            ?: run { false }
    }

    private fun GroupedHotelDto.withWishListState() = copy(
        wishListItem = findWishListHotel(this),
        viewed = isViewedHotel(this)
    )

    fun syncWithWishList(wishList: List<WishListDto>) {
        wishListDtos = wishList
        // Every stored item is cleared first, so hotels dropped from the list lose theirs. Ids
        // without a stored hotel are skipped, and marker entries are not touched.
        this.hotels.updateValues { it.copy(wishListItem = null) }
        wishList.byHotelId(requestQuery)
            .forEach {
                val hotel = hotels[it.key] ?: return@forEach
                hotels[it.key] = hotel.copy(wishListItem = it.value)
            }
    }

    fun setViewedHotels(viewedHotelIds: Set<Int>) {
        viewedIds = viewedHotelIds
        // A viewed hotel's marker becomes VIEWED whatever it was before, even ACTIVE. Ids absent
        // from hotels, such as disabled-only ones, are skipped.
        viewedHotelIds.forEach { id ->
            val groupedHotelDto = hotels[id] ?: return@forEach
            val updatedHotelDto = groupedHotelDto.copy(viewed = true)
            markers[id] = HotelMarkerEntry(hotelMapDto = updatedHotelDto, marker = HotelMarker.VIEWED)
            hotels[id] = updatedHotelDto
        }
    }

    /**
     * The incoming data gets the stored wish-list and viewed state and keeps the previous marker
     * kind. An id not seen before gets DISABLED.
     */
    fun updateHotel(groupedHotel: GroupedHotelDto): GroupedHotelDto {
        val updatedHotelDto = groupedHotel.withWishListState()
        this.hotels[updatedHotelDto.hotel.id] = updatedHotelDto
        val oldHotelMarker = markers[updatedHotelDto.hotel.id]?.marker() ?: HotelMarker.DISABLED
        markers[updatedHotelDto.hotel.id] = HotelMarkerEntry(
            hotelMapDto = updatedHotelDto,
            marker = oldHotelMarker
        )
        return updatedHotelDto
    }

    operator fun get(hotelId: Int) = hotels[hotelId]

    fun isFiltered(hotelId: Int) = hotelId in filteredHotelIds

    /**
     * Unknown ids give null. Only the hotels map changes; the marker entry keeps its kind.
     */
    fun markUnavailable(hotelId: Int): GroupedHotelDto? {
        val hotel = hotels[hotelId] ?: return null
        val updatedHotel = hotel.copy(state = GroupedHotelState.UNAVAILABLE)
        this.hotels[hotelId] = updatedHotel
        return updatedHotel
    }

    fun isEmpty() = hotels.isEmpty()

    /**
     * Returns a new list in insertion order, so later changes to the markers map don't alter it.
     */
    fun markerEntries() = markers.values.toList()

}
