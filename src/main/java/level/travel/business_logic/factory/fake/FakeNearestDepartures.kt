/*
 * Builds one ExploreNearestDeparturesDto, nesting an initial block, a result block and a list of
 * nearest departures. All place names are stored already inflected in Russian, so nothing here
 * changes their case. The result block uses a different departure city from the initial block, and
 * it carries its own minimum price and destination links.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreNearestDepartureDto
import level.travel.model.dto.explore.ExploreNearestDeparturesDto
import level.travel.model.dto.explore.ExploreNearestDeparturesInitialDto
import level.travel.model.dto.explore.ExploreNearestDeparturesResultDto
import level.travel.model.dto.explore.ExploreNearestDestinationDto

object FakeNearestDepartures {
    /**
     * Result links name both the departure city and the destination city. The nearestDepartures
     * links name a departure city and only the country, and each of those entries has its own
     * minPrice (84582 and 82931 against 57598 in the result).
     */
    fun createNearestDepartures() = ExploreNearestDeparturesDto(
        initial = ExploreNearestDeparturesInitialDto(
            destinationNameForm3 = "в Турцию",
            departureNameForm2 = "Воронежа"
        ),
        result = ExploreNearestDeparturesResultDto(
            minPrice = 57598,
            departureNameForm2 = "Москвы",
            destinations = listOf(
                ExploreNearestDestinationDto(
                    nameForm3 = "в Стамбул",
                    link = "/explore/Moscow-Russia/Istanbul-Turkey"
                ),
                ExploreNearestDestinationDto(
                    nameForm3 = "в Анталия",
                    link = "/explore/Moscow-Russia/Antalia-Turkey"
                )
            )
        ),
        nearestDepartures = listOf(
            ExploreNearestDepartureDto(
                nameForm2 = "Санкт-Петербурга",
                link = "/explore/St_Petersburg-Russia/Turkey",
                minPrice = 84582
            ),
            ExploreNearestDepartureDto(
                nameForm2 = "Нижнего Новгорода",
                link = "/explore/Nizhny_Novgorod-Russia/Turkey",
                minPrice = 82931
            )
        )
    )
}
