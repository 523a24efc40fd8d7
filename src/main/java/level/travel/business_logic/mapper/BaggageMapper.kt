/*
 * Builds a baggage DTO from the plain object: hand and hold items go through BaggageItemDto.from,
 * and ski equipment is copied only when present.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.BaggageDto
import level.travel.model.dto.package_flights.BaggageItemDto
import level.travel.model.dto.package_flights.SkiEquipmentDto
import level.travel.model.plain_object.flight.BaggagePlainObject

class BaggageMapper private constructor() {

    fun map(from: BaggagePlainObject): BaggageDto {
        return BaggageDto(
            BaggageItemDto.from(from.hand),
            BaggageItemDto.from(from.hold),
            from.skiEquipment?.let {
                // Sizes of zero or below are dropped, e.g. [0, 120, -1] becomes [120]; a null size
                // list stays null, and a missing skiEquipment leaves the DTO field null.
                SkiEquipmentDto(
                    it.count,
                    it.weight,
                    it.size?.filter { size -> size > 0 },
                    it.active
                )
            }
        )
    }

    companion object {
        val instance = BaggageMapper()
    }
}
