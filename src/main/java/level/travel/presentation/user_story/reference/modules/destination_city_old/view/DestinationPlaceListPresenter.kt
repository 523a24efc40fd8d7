/*
 * Receives the screen's lifecycle and user events. The fragment calls initialize in onCreate
 * before any search event.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view

import level.travel.model.plain_object.TourRequestPlainObject

interface DestinationPlaceListPresenter {

	fun onCancelClicked()

	fun onViewCreated()

	fun initialize(tourRequest: TourRequestPlainObject)

	fun onChangeCityClicked()

	fun onSearchTextChanged(text: String)

	fun onSearchCleared()
}
