/*
 * Immutable month-view state with a tour request and departure city; defaults allow no-argument
 * construction, and it is a NavigationMarker.
 */
package level.travel.presentation.components.features.search.calendar.month

import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationMarker

data class MonthViewState (
		val tourRequest: TourRequestPlainObject = TourRequestFactory.createDefaultTourRequest(),
		val departureCity: String = ""
): NavigationMarker
