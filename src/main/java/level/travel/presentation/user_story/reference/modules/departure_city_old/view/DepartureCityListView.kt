/*
 * The old departure list screen offers these callbacks to its presenter: binding the list model,
 * scrolling, and passing the chosen departure on.
 */
package level.travel.presentation.user_story.reference.modules.departure_city_old.view

import level.travel.model.dto.DepartureDto
import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.DepartureCityListViewModelOld

interface DepartureCityListView {
    fun bindViewModel(viewModel: DepartureCityListViewModelOld)

    fun scrollToPosition(index: Int)

    fun onDepartureSelected(departure: DepartureDto)
}
