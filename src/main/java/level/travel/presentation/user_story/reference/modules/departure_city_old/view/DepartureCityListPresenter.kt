/*
 * Drives the old departure list: it receives the request, then loads cities and handles the
 * confirm button.
 */
package level.travel.presentation.user_story.reference.modules.departure_city_old.view

import level.travel.model.plain_object.TourRequestPlainObject

interface DepartureCityListPresenter {
    fun initialize(tourRequest: TourRequestPlainObject?)
    fun loadCities()
    fun onConfirmClick()
}
