package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreNearestDepartureDto
import level.travel.model.dto.explore.ExploreNearestDeparturesDto
import level.travel.model.dto.explore.ExploreNearestDeparturesInitialDto
import level.travel.model.dto.explore.ExploreNearestDeparturesResultDto
import level.travel.model.dto.explore.ExploreNearestDestinationDto

object FakeNearestDepartures {
    /**
     * initial and result have independent from fields (Voronezh requested, Moscow offered). Costs
     * are plain integers with no currency field. result.cost 57598 is below both nearest
     * departures (84582 and 82931).
     */
    fun createNearestDepartures() = ExploreNearestDeparturesDto(
        initial = ExploreNearestDeparturesInitialDto(
            to = "в Турцию",
            from = "Воронежа"
        ),
        result = ExploreNearestDeparturesResultDto(
            cost = 57598,
            from = "Москвы",
            destinations = listOf(
                ExploreNearestDestinationDto(
                    title = "в Стамбул",
                    link = "/explore/Moscow-Russia/Istanbul-Turkey"
                ),
                ExploreNearestDestinationDto(
                    title = "в Анталия",
                    link = "/explore/Moscow-Russia/Antalia-Turkey"
                )
            )
        ),
        nearestDepartures = listOf(
            ExploreNearestDepartureDto(
                from = "Санкт-Петербурга",
                link = "/explore/St_Petersburg-Russia/Turkey",
                cost = 84582
            ),
            ExploreNearestDepartureDto(
                from = "Нижнего Новгорода",
                link = "/explore/Nizhny_Novgorod-Russia/Turkey",
                cost = 82931
            )
        )
    )
}
