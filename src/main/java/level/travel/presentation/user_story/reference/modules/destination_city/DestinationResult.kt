package level.travel.presentation.user_story.reference.modules.destination_city

import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.model.dto.ElroLiaDto
import level.travel.presentation.components.view_model.NavigationState

/**
 * destination is always set. departure, elroLia and adultsAndKids can be non-null only for a
 * History selection.
 */
sealed class DestinationResult : NavigationState {
    class Success(
        val destination: DestinationDto,
        val departure: DepartureDto?,
        val elroLia: ElroLiaDto?,
        val adultsAndKids: AdultsAndKidsDto?
    ) : DestinationResult()
}
