/*
 * Lists the calls the compact search form makes into its presenter: field clicks that open
 * pickers, update calls that bring back picked values, search, cancel and the setup call.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation

import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.model.dto.ElroLiaDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode

interface CompactSearchActions {

    fun updateDestination(dto: DestinationDto)
    fun onScreenShown()
    fun onDestinationFieldClick()
    fun onDepartureFieldClick()
    fun onDatesFieldClick()
    fun updateSearchType(searchType: SearchType)
    fun onSearchClicked()
    fun updateDeparture(dto: DepartureDto)
    fun updateElroLia(dates: ElroLiaDto)
    fun onSecondaryTourCanceled()
    fun updateTravellers(dto: AdultsAndKidsDto)
    fun onTravellersFieldClick()
    /**
     * Sets the starting request and mode; the implementation needs this call before any other.
     */
    fun configure(tourRequest: TourRequestPlainObject, mode: CompactSearchMode)
}
