/*
 * Turns a hotel room-offers response into a map keyed by departure day. Each day holds the rooms
 * that have offers starting that day, and each room groups its offers by meal type as Pension
 * objects. Days are collected first, then every room's offers are filtered per day, and empty meal
 * types, rooms and days are pruned at each level.
 */
package level.travel.business_logic.mapper

import java.util.Date
import org.joda.time.DateTime
import level.travel.model.dto.HotelRoomDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.Pension
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.plain_object.HotelRoomOffersPlainObject
import level.travel.model.plain_object.HotelRoomsOffersResponse

object HotelRoomOffersMapper {
    // Distinct start days (truncated to the day) of all offers
    private fun collectDepartureDays(rooms: List<HotelRoomOffersPlainObject>): List<Date> =
        rooms.flatMap { it.offers.values }
            .flatMap { it }
            .map { from -> DateTime(from.startDate).dayOfMonth().roundFloorCopy().toDate() }
            .toSet()
            .toList()

    /**
     * Days are truncated to midnight in the default time zone both when collected and when
     * compared, so offers at 10:30 and 18:00 on the same date fall under one key. The set keeps
     * first-seen order, so the map follows the order of the rooms and offers.
     */
    fun mapToRoomOffersDto(from: HotelRoomsOffersResponse): HotelRoomOffersDto {
        // An unsuccessful response yields the empty DTO before rooms or labels are read.
        if (!from.success) {
            return HotelRoomOffersDto.empty()
        }
        // Null rooms act like an empty list: no days are collected and the result map is empty.
        val rooms = from.rooms ?: emptyList()
        val days = collectDepartureDays(rooms)
        val labels = HotelLabelMapper.toHotelLabelDtos(from.labels)
        // For each day and room, every meal type id maps to the pensions starting that day. A meal
        // type with no offers, or none on that day, gets an empty list. If two meal types share an
        // id, associate keeps the last one.
        val byDeparturesMap =
            days.map { day ->
                day to
                    rooms.mapNotNull { roomOffers ->
                        val byMeals =
                            roomOffers.mealTypes.associate { mealType ->
                                mealType.id to
                                    (roomOffers.offers[mealType.id]
                                        // offers starting on this day
                                        ?.filter { DateTime(it.startDate).dayOfMonth().roundFloorCopy() == DateTime(day) }
                                        ?.map { hotelOffer ->
                                            Pension(
                                                null,
                                                hotelOffer.id,
                                                mealType.id,
                                                mealType.description,
                                                hotelOffer.operatorId,
                                                hotelOffer.operatorName,
                                                hotelOffer.price,
                                                hotelOffer.extras.instantConfirm ?: false,
                                                ShortCancellationPolicyMapper.toDto(hotelOffer.extras.cancellationPolicy),
                                                hotelOffer.startDate,
                                                hotelOffer.nightsCount,
                                                hotelOffer.extras.previousPrice,
                                                hotelOffer.pricePerNight,
                                                hotelOffer.extras.cheapType,
                                                hotelOffer.extras.cheap,
                                                hotelOffer.id,
                                                LTExtraMapper.mapTo(hotelOffer.ltExtras),
                                                AvailabilityMapper.mapTo(hotelOffer.availability),
                                                HotelLabelMapper.toHotelLabelDtos(hotelOffer.labels),
                                                hotelOffer.bonusCount ?: 0,
                                                hotelOffer.cashbackIdentifier,
                                                mealType.id,
                                                mealType.id,
                                                roomOffers.room?.nameRu ?: "",
                                                hotelOffer.extras.surcharge,
                                                hotelOffer.confirmabilityIndex,
                                            )
                                        } ?: emptyList())
                            }
                        // Meal types without pensions are dropped. If none remain, the room
                        // becomes null and mapNotNull removes it. For example, a room with offers
                        // only on day 1 is missing from day 2's list.
                        byMeals
                            .filterValues { it.isNotEmpty() }
                            .ifEmpty { null }
                            ?.let {
                                // Missing room details fall back to empty names, and a missing
                                // room bonus count falls back to 0.
                                HotelRoomDto(
                                    mainImage = roomOffers.room?.mainImage?.x900x380,
                                    pensions = it,
                                    roomDescription =
                                        RoomDescriptionDto(
                                            nameRu = roomOffers.room?.nameRu ?: "",
                                            nameEn = roomOffers.room?.nameEn ?: "",
                                            area = roomOffers.room?.area,
                                            images = roomOffers.room?.images?.map { image -> image.x900 },
                                            description = roomOffers.room?.description,
                                            facilities = HotelRoomFacilityMapper.toHotelFacilities(roomOffers.room?.facilities),
                                        ),
                                    bonusCount = roomOffers.bonusCount ?: 0,
                                )
                            }
                    }
            }.toMap()
        // A day can still end with no rooms when its offers sit under ids absent from mealTypes,
        // so such days are removed here.
        return HotelRoomOffersDto(
            rooms = byDeparturesMap.filterValues { it.isNotEmpty() },
            labels = labels,
        )
    }
}
