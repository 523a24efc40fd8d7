/*
 * Produces NearDepartureDto samples with one factory per departure city; getNearDepartures calls
 * all three and returns them in the order Moscow, Saint Petersburg, Petropavlovsk-Kamchatsky,
 * priced 15000, 25000 and 40000.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.NearDepartureDto

object FakeNearDepartures {

    fun getNearDepartures(): List<NearDepartureDto> {
        return listOf(
            createMoscowDeparture(),
            createSaintPetersburgDeparture(),
            createPetropavlovskKamchatskyDeparture()
        )
    }

    /**
     * Every departure here has an empty link; only text and price differ.
     */
    fun createPetropavlovskKamchatskyDeparture(): NearDepartureDto {
        return NearDepartureDto(
            text = "из Петропавловска-Камчатского",
            price = 40000,
            link = ""
        )
    }

    fun createMoscowDeparture(): NearDepartureDto {
        return NearDepartureDto(
            text = "из Москвы",
            price = 15000,
            link = ""
        )
    }

    fun createSaintPetersburgDeparture(): NearDepartureDto {
        return NearDepartureDto(
            text = "из Санкт-Петербурга",
            price = 25000,
            link = ""
        )
    }
}
