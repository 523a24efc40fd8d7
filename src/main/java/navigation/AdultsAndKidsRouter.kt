package navigation

import level.travel.model.plain_object.TourRequestPlainObject

/**
 * Opens the search parameter pickers over the host screen and closes them again. The value a
 * picker chooses goes back to the form through reference.AdultsAndKidsFragmentViewModel.
 */
interface AdultsAndKidsRouter {
    fun showDestinationSearch(tourRequest: TourRequestPlainObject)
    fun showDepartureSearch(tourRequest: TourRequestPlainObject)
    fun showDatesSearch(tourRequest: TourRequestPlainObject, hasFlex: Boolean)
    fun showTravellersSearch(tourRequest: TourRequestPlainObject)
    fun close()
}
