/*
 * Holds the presenter's tour request, which must be set before searchType is read, since
 * searchType is derived from it.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.presenter

import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject

class ElroLiaState {
    lateinit var tourRequest: TourRequestPlainObject
    val searchType: SearchType get() = tourRequest.searchType
}
