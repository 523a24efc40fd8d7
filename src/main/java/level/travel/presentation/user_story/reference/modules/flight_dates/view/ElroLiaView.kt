/*
 * Lists the commands a presenter gives the flight-dates screen. It can bind a view model, show or
 * clear the selected date with its selectable dates, and move the nights selection. It can also
 * publish the chosen result to the parent.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.view

import java.util.Date
import level.travel.model.dto.ElroLiaDto
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import level.travel.presentation.user_story.reference.modules.flight_dates.view_model.ElroLiaViewModel

interface ElroLiaView {

    fun setupLayoutTransitions()
    fun centerNights(nightsCount: Int)
    fun showDates(flightDate: Date?, flightsAndNights: FlightsAndNightsPlainObject?)
    fun scrollCalendarTo(nightsCount: Int)
    fun submitDates(dto: ElroLiaDto?)
    fun setupWithViewModel(viewModel: ElroLiaViewModel)
}
