/*
 * Builds one fixed BaggageDto holding hand luggage, checked baggage and ski equipment.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.package_flights.BaggageDto
import level.travel.model.dto.package_flights.BaggageItemDto
import level.travel.model.dto.package_flights.SkiEquipmentDto
import level.travel.model.plain_object.flight.BaggageItemPlainObject

/**
 * Ski equipment is built directly as SkiEquipmentDto, with no from conversion. It is marked active
 * with count 1, yet its weight is 0 and its single size is 0.
 */
object BaggageFactory {

    /**
     * Each item passes through BaggageItemDto.from. Hand luggage has three size values, while
     * baggage has one.
     */
    fun createDefaultBaggage() = BaggageDto(
        hand = BaggageItemDto.from(
            pp = BaggageItemPlainObject(
                pieces = 2,
                weight = 8,
                dimensions = listOf(23, 40, 55)
            )
        ),
        baggage = BaggageItemDto.from(
            pp = BaggageItemPlainObject(
                pieces = 1,
                weight = 20,
                dimensions = listOf(158)
            )
        ),
        skiEquipment = SkiEquipmentDto(
            count = 1,
            weight = 0,
            size = listOf(0),
            active = true
        )
    )

}
