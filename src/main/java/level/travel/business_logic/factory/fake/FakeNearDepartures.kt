package level.travel.business_logic.factory.fake

import level.travel.model.dto.NearDepartureDto

object FakeNearDepartures {

    /**
     * Listed in ascending cost order: 15000, 25000, then 40000. All departure links are empty
     * strings.
     */
    fun getNearDepartures(): List<NearDepartureDto> {
        return listOf(
            createMoscowDeparture(),
            createSaintPetersburgDeparture(),
            createPetropavlovskKamchatskyDeparture()
        )
    }

    fun createPetropavlovskKamchatskyDeparture(): NearDepartureDto {
        return NearDepartureDto(
            departureTitle = "из Петропавловска-Камчатского",
            cost = 40000,
            departureLink = ""
        )
    }

    fun createMoscowDeparture(): NearDepartureDto {
        return NearDepartureDto(
            departureTitle = "из Москвы",
            cost = 15000,
            departureLink = ""
        )
    }

    fun createSaintPetersburgDeparture(): NearDepartureDto {
        return NearDepartureDto(
            departureTitle = "из Санкт-Петербурга",
            cost = 25000,
            departureLink = ""
        )
    }
}
