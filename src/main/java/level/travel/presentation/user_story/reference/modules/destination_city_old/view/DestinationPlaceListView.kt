/*
 * Lets the presenter drive the screen by binding a view model into its layout and delivering the
 * chosen destination.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view

import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.DestinationPlaceListViewModel

interface DestinationPlaceListView {

	fun bindViewModel(viewModel: DestinationPlaceListViewModel)

	fun showDestination(destination: DestinationDto)
}
