package level.travel.business_logic.factory.fake

import level.travel.model.dto.package_flights.BaggageDto
import level.travel.model.dto.package_flights.BaggageItemDto
import level.travel.model.dto.package_flights.SkiEquipmentDto
import level.travel.model.plain_object.flight.BaggageItemPlainObject

object BaggageFactory {

    /**
     * Each item passes through BaggageItemDto.from. Luggage has three size values, while cabin
     * luggage has one.
     */
    fun createDefaultBaggage() = BaggageDto(
        luggage = BaggageItemDto.from(
            ndt = BaggageItemPlainObject(
                count = 2,
                weight = 8,
                size = listOf(23, 40, 55)
            )
        ),
        cabinLuggage = BaggageItemDto.from(
            ndt = BaggageItemPlainObject(
                count = 1,
                weight = 20,
                size = listOf(158)
            )
        ),
        skiEquipment = SkiEquipmentDto(
            count = 1,
            weight = 0,
            dimensions = listOf(0),
            paid = true
        )
    )

}
