/*
 * Holds the values a compact search bar displays for one tour request, each in a private
 * MutableStateFlow exposed read-only as a StateFlow. bindTourRequest is the main entry: it picks a
 * destination label, chooses between a date-range layout and a single-flight-date layout, and
 * copies the traveller counts. setMode, setState and setSearchType can also be called directly.
 * Until a request is bound, adults and kidsCount read 2, dates is empty and the other nullable
 * values are null.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model

import dateformat.FormatFactory
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchState
import level.travel.presentation.util.extensions.formatDateRange

class CompactSearchViewModelState : androidx.databinding.BaseObservable() {

    private val mutableState = MutableStateFlow(CompactSearchState.READY)
    val state: StateFlow<CompactSearchState> = mutableState

    private val mutableMode = MutableStateFlow(CompactSearchMode.FEED)
    val mode: StateFlow<CompactSearchMode> = mutableMode

    private val mutableSearchType = MutableStateFlow<SearchType?>(null)
    val searchType: StateFlow<SearchType?> = mutableSearchType

    private val mutableDepartureCityId = MutableStateFlow<Int?>(null)
    private val departureCityId: StateFlow<Int?> = mutableDepartureCityId

    private val mutableDestination = MutableStateFlow<String?>(null)
    val destination: StateFlow<String?> = mutableDestination

    private val mutableDates = MutableStateFlow("")
    val dates: StateFlow<String> = mutableDates

    private val mutableFlexElroLia = MutableStateFlow<Int?>(null)
    val flexElroLia: StateFlow<Int?> = mutableFlexElroLia

    private val mutableNights = MutableStateFlow<Int?>(null)
    val nights: StateFlow<Int?> = mutableNights

    private val mutableFlexNights = MutableStateFlow<Int?>(null)
    val flexNights: StateFlow<Int?> = mutableFlexNights

    private val mutableAdults = MutableStateFlow<Int?>(2)
    val adults: StateFlow<Int?> = mutableAdults

    private val mutableKidsCount = MutableStateFlow<Int?>(2)
    val kidsCount: StateFlow<Int?> = mutableKidsCount

    private fun setDestination(destination: String?) {
        mutableDestination.value = destination
    }

    /**
     * Used for all-dates requests. The text is two formatDateRange results joined by " - ", with
     * the start window first and the end window second. Nights and both flex values are cleared so
     * that figures left by an earlier setFlightDate call don't appear beside a range.
     */
    private fun setDateRange(fromBeginning: Date?, fromEnd: Date?, toBeginning: Date?, toEnd: Date?) {
        mutableDates.value = formatDateRange(fromBeginning, fromEnd) + " - " + formatDateRange(toBeginning, toEnd)
        mutableFlexElroLia.value = null
        mutableFlexNights.value = null
        mutableNights.value = null
    }

    private fun setFlightDate(date: Date?, nights: Int, flexDays: Int?, flexNights: Int?) {

        // In single-date mode, dates holds only the formatted flight date, while nights and the
        // two flex values are kept in their own flows.
        val formattedDate: String = FormatFactory.dMMMM_space.format(date)
        mutableDates.value = formattedDate
        mutableNights.value = nights
        mutableFlexElroLia.value = flexDays
        mutableFlexNights.value = flexNights
    }

    private fun setDepartureCityId(departureCityId: Int) {
        mutableDepartureCityId.value = departureCityId
    }

    fun setMode(mode: CompactSearchMode) {
        mutableMode.value = mode
    }

    fun setState(state: CompactSearchState) {
        mutableState.value = state
    }

    fun setSearchType(searchType: SearchType) {
        mutableSearchType.value = searchType
    }

    fun bindTourRequest(tourRequest: TourRequestPlainObject, isAllDatesRequest: Boolean) {

        // This is the fallback label when no metaregion applies. The hotel name wins, then "city,
        // country", then the country name alone; for example, city Antalya and country Turkey give
        // "Antalya, Turkey".
        val destination: String? =
            if (tourRequest.destinationHotelNameRu != null) {
                tourRequest.destinationHotelNameRu
            } else if (tourRequest.destinationCityNameRu != null) {
                tourRequest.destinationCityNameRu + ", " + tourRequest.destinationCountryNameRu
            } else {
                tourRequest.destinationCountryNameRu
            }

        setSearchType(tourRequest.searchType)
        setDepartureCityId(tourRequest.departureCityId)

        // A metaregion overrides the label computed above only when both its name and its id are
        // present; a name without an id falls back to that label.
        if (tourRequest.destinationMetaregionName != null && tourRequest.destinationMetaregionId != null) {
            setDestination(tourRequest.destinationMetaregionName)
        } else {
            setDestination(destination)
        }

        // The flag decides the layout, not the request contents. Each bind rewrites dates, nights
        // and the flex values through exactly one of the two setters.
        if (isAllDatesRequest) {
            setDateRange(
                    tourRequest.startDateFrom,
                    tourRequest.startDateTo,
                    tourRequest.endDateFrom,
                    tourRequest.endDateTo
            )

        } else {
            setFlightDate(
                    tourRequest.flightDate,
                    tourRequest.nights,
                    tourRequest.flexElroLia,
                    tourRequest.flexNights
            )
        }


        mutableAdults.value = tourRequest.adults
        // The kids count is the number of entries in kidsNumberAndAges, so two entries give 2. A
        // null list gives 0 rather than keeping the initial 2.
        mutableKidsCount.value = tourRequest.kidsNumberAndAges?.size ?: 0
    }
}
