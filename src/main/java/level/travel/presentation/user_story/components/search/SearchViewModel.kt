/*
 * Runs a step-by-step tour search wizard in which each SearchAction carries the current
 * TourRequestPlainObject plus one user choice; the choice is applied to a copy, and the copy is
 * routed through TourNavigator to the next step. The search type leads to destination, a package
 * destination leads to departure, and a hotel destination or a departure leads to the calendar.
 * Dates lead to people, and people or a history destination start the land search. processToSearch
 * moves state from Loading to either Idle or Failed, may save the request, opens a result screen
 * through FragmentNavigator and then navigates back.
 */
package level.travel.presentation.user_story.components.search

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.FragmentNavigator
import app.tour.navigation.TourNavigator
import app.tour.navigation.TourNavigatorImpl
import kotlinx.coroutines.launch
import level.travel.TravelLogger
import level.travel.business_logic.use_case.search.search.SearchLandOperation
import level.travel.business_logic.use_case.search.search.SearchSaveOperation
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.search.AutocompleteDestination
import level.travel.model.dto.search.CalendarDatesDto
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState

class SearchViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val navigator: TourNavigator,
    private val router: FragmentNavigator,
    private val searchSave: SearchSaveOperation,
    private val searchLand: SearchLandOperation
) : BaseViewModel<SearchAction, SearchState, NavigationState>() {

    /**
     * Each action maps to exactly one handler, and only DismissError touches state directly.
     */
    override fun handleEvent(event: SearchAction) {
        when (event) {
            is SearchAction.AdultsAndKidsSelected -> processPeoples(event.tourRequest, event.adultsAndKids)
            is SearchAction.DatesSelected -> processCalendar(event.tourRequest, event.dates)
            is SearchAction.DepartureSelected -> processDeparture(event.tourRequest, event.departure)
            is SearchAction.DestinationSelected -> processDestination(event.tourRequest, event.destination)
            is SearchAction.SearchTypeSelected -> processMain(event.tourRequest, event.searchType)
            is SearchAction.DismissError -> resetSearch()
        }
    }

    override fun createInitialState(): SearchState = SearchState.Idle

    /**
     * Despite the name, this opens the calendar step, which is reached after departure or a hotel
     * destination.
     */
    private fun navigateToHotelSearch(tourRequest: TourRequestPlainObject) {
        navigator.navigate(TourNavigatorImpl.Route.CalendarRoute(tourRequest))
    }

    private fun navigateToPackageSearch(tourRequest: TourRequestPlainObject) {
        navigator.navigate(TourNavigatorImpl.Route.DepartureRoute(tourRequest))
    }

    private fun navigateToTourType(tourRequest: TourRequestPlainObject) {
        navigator.navigate(TourNavigatorImpl.Route.DestinationRoute(tourRequest))
    }

    /**
     * Opens the people-count step, which is the step after dates are chosen.
     */
    private fun navigateToCalendar(tourRequest: TourRequestPlainObject) {
        navigator.navigate(TourNavigatorImpl.Route.PeopleRoute(tourRequest))
    }

    /**
     * Picks the result screen by priority: a metaregion link wins over a hotel id, and
     * openMelroNix is used only when both are null.
     */
    private fun openTourRequest(tourRequest: TourRequestPlainObject) {
        if (tourRequest.destinationMetaregionLink != null) {
            val uri = Uri.parse(tourRequest.destinationMetaregionLink)

            router.openExplore(uri)
        } else if (tourRequest.destinationHotelId != null) {
            router.openHotelDetails(tourRequest)
        } else {
            router.openMelroNix(tourRequest)
        }
    }

    private fun processCalendar(tourRequest: TourRequestPlainObject, dates: CalendarDatesDto) {
        viewModelScope.launch {
            // The new dates are set on the copy, not on the request object held by the action.
            val requestCopy = tourRequest.copy()
                .also { it.applyCalendarDates(dates) }
            navigateToCalendar(requestCopy)
        }
    }

    private fun processDeparture(tourRequest: TourRequestPlainObject, departure: ClientDepartureDto) {
        viewModelScope.launch {
            val requestCopy = tourRequest.copy()
                .also { it.applyClientDeparture(departure) }
            navigateToHotelSearch(requestCopy)
        }
    }

    private fun processDestination(tourRequest: TourRequestPlainObject, destination: AutocompleteDestination) {
        viewModelScope.launch {
            val requestCopy = tourRequest.copy()
                .also { it.applyDestination(destination) }
            // A history destination skips the remaining steps and searches at once, passing
            // skipSave true so saveSearchRequest is not called.
            if (destination is AutocompleteDestination.History) {
                processToSearch(requestCopy, true)
            } else if (requestCopy.searchType == SearchType.PACKAGE) {
                navigateToPackageSearch(requestCopy)
            } else if (requestCopy.searchType == SearchType.HOTEL) {
                navigateToHotelSearch(requestCopy)
            }
        }
    }

    private fun processMain(tourRequest: TourRequestPlainObject, searchType: SearchType) {
        viewModelScope.launch {
            val searchTypeCopy = tourRequest.copy()
                .also { it.searchType = searchType }
            // A chosen search type always continues to the destination step.
            navigateToTourType(searchTypeCopy)
        }
    }

    private fun processPeoples(tourRequest: TourRequestPlainObject, adultsAndKids: AdultsAndKidsDto) {
        viewModelScope.launch {
            val requestCopy = tourRequest.copy()
                .also {
                    it.applyAdultsAndKids(adultsAndKids)
                }
            // Choosing people is the last step, so it searches with skipSave false and the request
            // is saved.
            processToSearch(requestCopy, false)
        }
    }


    private fun resetSearch() {
        updateState {
            SearchState.Idle
        }
    }

    private fun processToSearch(
        tourRequest: TourRequestPlainObject,
        skipSave: Boolean
    ) {
        // Loading is set first, so the UI reflects the pending searchLand call until a result or
        // error arrives.
        viewModelScope.launch {
            updateState {
                SearchState.Loading
            }
            val request = searchLand(tourRequest)
            val error = request.exceptionOrNull()
            if (error == null) {
                // getOrThrow cannot throw here because the error was already checked to be null.
                val requestData = request.getOrThrow()

                // State returns to Idle before saving and navigation, so a later visit does not
                // find Loading.
                updateState {
                    SearchState.Idle
                }

                val query = requestData.query
                if (!skipSave) {
                    // Saving runs in its own coroutine, and opening the result does not wait for
                    // it.
                    saveSearchRequest(requestData)
                }

                openTourRequest(requestData)

                // Back navigation comes after the result screen is opened, which removes the
                // wizard step.
                navigator.navigateBack()
            } else {
                updateState {
                    // Failed keeps the error until a DismissError action resets the state to Idle.
                    SearchState.Failed(error)
                }

                TravelLogger.logError(Exception("Failed to call land request", error))
            }
        }
    }

    /**
     * The Job returned by launch is not used by processToSearch.
     */
    private fun saveSearchRequest(tourRequest: TourRequestPlainObject) =
        viewModelScope.launch {
            searchSave(
                tourRequest
            )
        }
}
