/*
 * Implements the gateway by handing searches and lookups to three facades, while building request
 * variants and merged offer sets in memory. A search enqueues a tour request, follows its status
 * stream to the last update, loads the hotel's room offers and stamps every pension with a copy of
 * the request. Two result sets are combined by date, then by room description, then by pension key
 * and finally by offer id, and are then cut to the allowed search window. The class keeps no
 * mutable state of its own.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.interactor

import app.defaults.SearchDateCalculator
import level.travel.business_logic.extensions.nonNullEntriesToMap
import level.travel.business_logic.facade.hotel.HotelInfoService
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.dto.HotelRoomDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.Pension
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.plusDays
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

internal class NorreNoInteractor(
    private val tourRequestFacade: TourRequestFacadeApi,
    private val melroNixFacade: MelroNixFacadeApi,
    private val hotelFacade: HotelInfoService
) : NorreNoGateway {

    override fun getDefaultCity(): Maybe<CityPlainObject> {
        return tourRequestFacade.obtainDepartureCity("-1")
    }

    override fun requestMelroNix(tourRequest: TourRequestPlainObject, hotelId: Int): Single<HotelRoomOffersDto> {
        // The copy is taken before the search starts, and this object, not the argument passed to
        // enqueue, is what every pension in the result ends up referencing.
        val modifiedRequest = TourRequestFactory.copy(tourRequest)
        // Polling runs until its stream completes; lastOrError takes the final status for the room
        // lookup and fails with NoSuchElementException if polling emits nothing.
        val enqueued = melroNixFacade.enqueue(tourRequest)
            .flatMapObservable { melroNixFacade.pollStatus(it.requestId) }
            .lastOrError()
            .flatMap { fetchHotelRoomOffers(it.requestId, hotelId) }
        return enqueued.map { it.withRequestPensions(modifiedRequest) }
    }

    override fun fetchHotelRefs(hotelId: Int): Single<List<HotelRefPlainObject>> {
        return hotelFacade.getHotelRefs(hotelId)
    }

    override fun createNoFlexRequest(
        tourRequest: TourRequestPlainObject,
        hotelId: Int
    ): Observable<TourRequestPlainObject> {
        return Observable.just(tourRequest.noFlexCopyWithHotel(hotelId))
    }

    override fun noFlexCopyWithDate(
        tourRequest: TourRequestPlainObject,
        hotelId: Int,
        emptyOffersDate: Date
    ): Observable<TourRequestPlainObject> {
        // Like createNoFlexRequest, then moves the copy to emptyOffersDate; exactly one value is
        // emitted.
        return Observable.just(
            tourRequest
                .noFlexCopyWithHotel(hotelId)
                .copyWithDate(emptyOffersDate)
        )
    }

    override fun amplifyWithHotel(
        tourRequest: TourRequestPlainObject,
        hotelId: Int,
        offset: Int?,
        width: Int?
    ): Observable<TourRequestPlainObject> {
        return Observable.just(
            tourRequest
                .amplifiedCopyWithHotel(hotelId, offset, width)
        )
    }

    override fun mergeAndFilterOffers(
        searchType: SearchType,
        selectedDate: Date,
        noFlexOffers: HotelRoomOffersDto?,
        amplifiedOffers: HotelRoomOffersDto?
    ): HotelRoomOffersDto? {
        // With one side null the other is used unmerged, so the result is null only when both
        // inputs are null.
        val merged = when {
            noFlexOffers == null -> amplifiedOffers
            amplifiedOffers == null -> noFlexOffers
            else -> noFlexOffers.mergeWith(amplifiedOffers)
        }
        // The date window is applied after merging, so days from either search that fall outside
        // it are dropped together.
        return merged?.restrictRoomsByDate(searchType, selectedDate)
    }

    override fun createEmptyOffers(searchType: SearchType, selectedDate: Date, offset: Int?): HotelRoomOffersDto {
        // Example with offset 2 and selected date D: the map holds D-2..D+2, but minDate is never
        // earlier than D, so D-1 and D-2 are always filtered out and at most D..D+2 remain, fewer
        // if the latest search date is closer. Labels start empty.
        val roomsMap = createEmptyRoomMap(selectedDate, offset)
            .filterKeys {
                val minDate = maxOf(selectedDate, SearchDateCalculator.minSearchDate(searchType).toDate())
                val maxDate = SearchDateCalculator.maxSearchDate(searchType).toDate()
                it in minDate..maxDate
            }
        return HotelRoomOffersDto(roomsMap, emptyList())
    }

    // Empty room lists for the expected date and `offset` days on each side of it
    private fun createEmptyRoomMap(expectedOfferDate: Date, offset: Int?): MutableMap<Date, List<HotelRoomDto>> {
        val map = mutableMapOf(
            expectedOfferDate to emptyList<HotelRoomDto>()
        )
        // A null offset yields a map holding only the expected date.
        offset ?: return map

        // Iteration it adds the days at distance it+1 on both sides, so offset 2 adds ±1 and ±2
        // for five keys; a zero or negative offset adds nothing.
        repeat(offset) {
            map[expectedOfferDate.plusDays(it + 1)] = emptyList()
            map[expectedOfferDate.plusDays(-(it + 1))] = emptyList()
        }

        return map
    }

    private fun fetchHotelRoomOffers(requestId: String, hotelId: Int): Single<HotelRoomOffersDto> {
        return hotelFacade.getRoomOffers(requestId, hotelId)
    }

    // Keeps only the dates between the selected date (or the earliest search date) and the latest search date
    private fun HotelRoomOffersDto.restrictRoomsByDate(searchType: SearchType, selectedDate: Date): HotelRoomOffersDto {
        // Labels are kept unchanged; only the room map is filtered, using the same inclusive
        // window as createEmptyOffers.
        return copy(rooms = rooms.filterKeys {
            val minDate = maxOf(selectedDate, SearchDateCalculator.minSearchDate(searchType).toDate())
            val maxDate = SearchDateCalculator.maxSearchDate(searchType).toDate()
            it in minDate..maxDate
        })
    }

    /**
     * Rebuilds every room with its pension lists rewritten so each pension references the given
     * request; image, description, bonus count and labels pass through.
     */
    private fun HotelRoomOffersDto.withRequestPensions(tourRequest: TourRequestPlainObject): HotelRoomOffersDto {
        return HotelRoomOffersDto(
            rooms = rooms.mapValues {
                it.value.map {
                    HotelRoomDto(
                        mainImage = it.mainImage,
                        pensions = it.pensions.mapValues {
                            it.value.map { it.copy(request = tourRequest) }
                        },
                        roomDescription = it.roomDescription,
                        bonusCount = it.bonusCount
                    )
                }
            },
            labels = labels
        )
    }

    /**
     * Labels are concatenated with the receiver's first and duplicates removed, keeping the first
     * occurrence.
     */
    private fun HotelRoomOffersDto.mergeWith(otherResult: HotelRoomOffersDto) = HotelRoomOffersDto(
        rooms = mergeRoomOffers(otherResult),
        labels = (labels + otherResult.labels).distinct()
    )

    private fun HotelRoomOffersDto.mergeRoomOffers(
        otherOffers: HotelRoomOffersDto
    ): Map<Date, List<HotelRoomDto>> {
        // Dates come from the union of both maps; a date present on one side only keeps that
        // side's list as is, and only shared dates go through room merging.
        val allDates = (rooms.keys + otherOffers.rooms.keys)

        return allDates.associateWith {
            // associateBy keeps the last room when one list holds two rooms with the same
            // description, so such duplicates collapse on shared dates.
            val firstRooms = rooms[it]?.associateBy { it.roomDescription }
            val secondRooms = otherOffers.rooms[it]?.associateBy { it.roomDescription }

            when {
                firstRooms == null && secondRooms == null -> emptyList()
                firstRooms == null && secondRooms != null -> otherOffers.rooms[it]!!
                firstRooms != null && secondRooms == null -> rooms[it]!!
                firstRooms != null && secondRooms != null -> firstRooms
                    .mergeRooms(secondRooms)
                else -> emptyList()
            }
        }
    }

    private fun Map<RoomDescriptionDto, HotelRoomDto>.mergeRooms(
        other: Map<RoomDescriptionDto, HotelRoomDto>
    ): List<HotelRoomDto> {
        // The union lists the receiver's descriptions first, then those only the other map has;
        // rooms present in both are merged, the rest are taken as they are.
        val allDescriptions = keys union other.keys
        return allDescriptions.mapNotNull {
            val firstRoom = this[it]
            val secondRoom = other[it]

            when {
                firstRoom == null && secondRoom == null -> null
                firstRoom == null && secondRoom != null -> secondRoom
                firstRoom != null && secondRoom == null -> firstRoom
                firstRoom != null && secondRoom != null -> firstRoom
                    .mergeHotelRooms(secondRoom)
                else -> null
            }
        }
    }

    /**
     * Image and description come from the receiver; pensions are merged and the bonus count is set
     * to 0 instead of being taken from either room.
     */
    private fun HotelRoomDto.mergeHotelRooms(hotelRoomDto: HotelRoomDto): HotelRoomDto {
        return HotelRoomDto(
            mainImage = mainImage,
            pensions = pensions.mergePensions(hotelRoomDto.pensions),
            roomDescription = roomDescription,
            bonusCount = 0
        )
    }

    private fun Map<String, List<Pension>>.mergePensions(
        that: Map<String, List<Pension>>
    ): Map<String, List<Pension>> {
        // Pension groups are combined by key the same way: one-sided groups are kept whole, while
        // shared groups are merged by offer id.
        val allKeys = this.keys union that.keys

        return allKeys.associateWith {
            val firstPension = this[it]
            val secondPension = that[it]

            when {
                firstPension == null && secondPension == null -> null
                firstPension == null && secondPension != null -> secondPension
                firstPension != null && secondPension == null -> firstPension
                firstPension != null && secondPension != null -> firstPension
                    .mergePensions(secondPension)
                else -> null
            }
        }.nonNullEntriesToMap()
    }

    // On matching offer ids the pension from the receiver list wins
    private fun List<Pension>.mergePensions(that: List<Pension>): List<Pension> {
        // associateBy keeps the last pension for each offerId within one list. Example: receiver
        // [A id 1], other [B id 1, C id 2] gives [A, C], with receiver ids first.
        val firstOfferIds = this.associateBy { it.offerId }
        val secondOfferIds = that.associateBy { it.offerId }
        val allIds = firstOfferIds.keys union secondOfferIds.keys

        return allIds.mapNotNull {
            val firstPension = firstOfferIds[it]
            val secondPension = secondOfferIds[it]

            when {
                firstPension == null && secondPension == null -> null
                firstPension == null && secondPension != null -> secondPension
                firstPension != null && secondPension == null -> firstPension
                firstPension != null && secondPension != null -> firstPension
                else -> null
            }
        }
    }
}
