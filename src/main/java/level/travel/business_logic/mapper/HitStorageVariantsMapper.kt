/*
 * Flattens the rooms of a hotel's offers into one list of VariantHSDTO, with one entry for each
 * pension in each room. Each entry is marked onTop when it is the cheapest within its own room.
 */
package level.travel.business_logic.mapper

import level.travel.business_logic.extensions.joinHotelLabelIds
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.hit_storage.dto.params.VariantHSDTO

object HitStorageVariantsMapper {
    fun mapTo(from: HotelRoomOffersDto): List<VariantHSDTO> =
        from.rooms
            .asSequence()
            .flatMap { it.value }
            .flatMap { room ->
                val pensions = room.pensions.values.flatten()
                // The minimum is taken per room, not across the hotel, and ties are all flagged.
                // Pensions priced 100, 120 and 100 mark the first and third as onTop. It is null
                // only when the room has no pensions, and then the map below yields nothing.
                val minRoomPrice = pensions.minOfOrNull { it.minPrice }

                // A null description becomes an empty string, and labels are joined into one value
                // by joinHotelLabelIds.
                pensions.map { pension ->
                    VariantHSDTO(
                        onTop = minRoomPrice != null && pension.minPrice == minRoomPrice,
                        pension.instantConfirm,
                        pension.mealId,
                        pension.description ?: "",
                        pension.type,
                        pension.minPrice,
                        pension.roomId,
                        pension.roomName,
                        pension.roomType,
                        pension.operatorId,
                        pension.operatorName,
                        pension.availability.hotel,
                        pension.availability.flight,
                        pension.surcharge,
                        pension.startDate,
                        pension.labels.joinHotelLabelIds(),
                        pension.confirmabilityIndex,
                        pension.offerId,
                        pension.nights
                    )
                }
            }
            .toList()
}
