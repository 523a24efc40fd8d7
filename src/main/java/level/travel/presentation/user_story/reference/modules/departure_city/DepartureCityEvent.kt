/*
 * Defines the inputs the departure-city screen sends to its view model: screen shown, a city
 * picked with its departure data, and back pressed.
 */
package level.travel.presentation.user_story.reference.modules.departure_city

import level.travel.model.dto.search.ClientDepartureDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class DepartureCityEvent : NavigationAction {
    object ScreenShown : DepartureCityEvent()

    class CitySelected(val departure: ClientDepartureDto) : DepartureCityEvent()

    object BackPressed : DepartureCityEvent()
}
