/*
 * Handles the destination screen's events by turning a chosen autocomplete destination into a
 * DestinationResult.Success effect and logging analytics events. The tour request is not cached;
 * it lives in the SavedStateHandle under "TOUR_REQUEST", and the search type, initial state and
 * date fields are all read from there. A History pick also restores departure, dates and guest
 * counts, while other picks carry only the destination. Back closes through the router without
 * emitting a result.
 */
package level.travel.presentation.user_story.reference.modules.destination_city

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.destinationApplyEvent
import level.travel.business_logic.factory.destinationPageView
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.search.destination.AutocompleteUseCase
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.model.dto.ElroLiaDto
import level.travel.model.dto.search.AutocompleteDestination
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.components.destination.DestinationComponentViewModel
import navigation.AdultsAndKidsRouter

class DestinationViewModel(
    searchAutocomplete: AutocompleteUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val router: AdultsAndKidsRouter,
    private val logEvent: EventLogger
) : BaseViewModel<DestinationEvent, DestinationState, DestinationResult>() {
    // Read from and written to the saved state under the "TOUR_REQUEST" key
    private val tourRequest: TourRequestPlainObject by object :
        ReadWriteProperty<Any, TourRequestPlainObject> {
        override fun getValue(thisRef: Any, property: KProperty<*>): TourRequestPlainObject {
            // Each read goes to the handle, and the !! throws if "TOUR_REQUEST" is absent. The key
            // must therefore be present before createInitialState, searchType or a selection reads
            // it.
            return savedStateHandle.get<TourRequestPlainObject>("TOUR_REQUEST")!!
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: TourRequestPlainObject) {
            // Writing through the handle keeps the value in saved state and does not hold it in a
            // field.
            savedStateHandle["TOUR_REQUEST"] = value
        }
    }
    /**
     * The component uses the same handle, so its saved values and this tour request share one
     * store.
     */
    private val destinationComponentViewModel =
        DestinationComponentViewModel(savedStateHandle, searchAutocomplete)

    private val searchType: SearchType
        get() = tourRequest.searchType

    override fun createInitialState() = DestinationState(
        tourRequest = tourRequest,
        destinationComponentViewModel = destinationComponentViewModel
    )

    override fun handleEvent(event: DestinationEvent) {
        when (event) {
            is DestinationEvent.Apply -> {
                // Apply only logs a page view tagged "main". It emits no result and does not
                // navigate.
                trackMainSearch()
            }

            is DestinationEvent.DestinationSelected -> {
                onApply(event.destination)
            }

            is DestinationEvent.Back -> {
                goBack()
            }
        }
    }

    private fun trackMainSearch() {
        val destinationPageView = AnalyticsEventFactory.destinationPageView(searchType, "main")
        logEvent.logEvents(destinationPageView)
    }

    private fun onApply(destination: AutocompleteDestination) {
        // The apply event is logged before the DTO is built, tagged with the destination's type.
        val destinationApply = AnalyticsEventFactory.destinationApplyEvent(searchType, destination.type)
        logEvent.logEvents(destinationApply)
        // This when is an expression, so every AutocompleteDestination subtype needs a branch.
        // Each branch fills only the fields that its subtype carries.
        val destinationDto = when (destination) {
            is AutocompleteDestination.Country -> {
                DestinationDto(
                    countryId = destination.id,
                    countryName = destination.nameRu,
                    countryCode = destination.iso2,
                )
            }

            is AutocompleteDestination.History -> {
                // History maps its region to cityId and sets no countryCode.
                DestinationDto(
                    countryId = destination.destinationCountryId,
                    countryName = destination.destinationCountryNameRu,
                    cityId = destination.destinationRegionId,
                    cityName = destination.destinationRegionNameRu,
                    hotelId = destination.destinationHotelId,
                    hotelName = destination.destinationHotelNameRu,
                    metaregionId = destination.metaregionId,
                    metaregionName = destination.metaregionName,
                )
            }

            is AutocompleteDestination.Hotel -> {
                DestinationDto(
                    countryId = destination.countryId,
                    countryName = destination.countryNameRu,
                    countryCode = destination.iso2,
                    hotelId = destination.id,
                    hotelName = destination.name
                )
            }

            is AutocompleteDestination.Metaregion -> {
                // A metaregion pick leaves the country, city and hotel fields unset.
                DestinationDto(
                    metaregionId = destination.id,
                    metaregionName = destination.name,
                )
            }

            is AutocompleteDestination.Region -> {
                DestinationDto(
                    countryId = destination.countryId,
                    countryName = destination.countryNameRu,
                    countryCode = destination.iso2,
                    cityId = destination.id,
                    cityName = destination.nameRu
                )
            }
        }
        // A departure appears only for History entries with a departureCityId. A null
        // departureCityId gives a null departure, and a missing city name becomes "".
        val departureDto = if (destination is AutocompleteDestination.History) {
            destination.departureCityId?.let { departureCityId ->
                DepartureDto(
                    countryId = destination.departureCountryId,
                    cityId = departureCityId,
                    cityNameRu = destination.departureCityNameRu ?: "",
                )
            }
        } else null
        val elroLiaDto = if (destination is AutocompleteDestination.History) {
            // Flight date, nights and flex values come from the current tour request, while the
            // start and end ranges come from the history entry.
            ElroLiaDto(
                flightDate = tourRequest.flightDate,
                nights = tourRequest.nights,
                flexDays = tourRequest.flexElroLia,
                flexNights = tourRequest.flexNights,
                startDate = tourRequest.startDate,
                startDateFrom = destination.startDateFrom,
                startDateTo = destination.startDateTo,
                endDate = tourRequest.endDate,
                endDateFrom = destination.endDateFrom,
                endDateTo = destination.endDateTo
            )
        } else null
        val adultsAndKidsDto = if (destination is AutocompleteDestination.History) {
            AdultsAndKidsDto(
                adults = destination.adults,
                kids = destination.kids
            )
        } else null
        // Each selection emits a single Success effect, whose last three values are null except
        // for History.
        setEffect {
            DestinationResult.Success(
                destinationDto,
                departureDto,
                elroLiaDto,
                adultsAndKidsDto
            )
        }
    }

    private fun goBack() {
        // This only closes the router, and no DestinationResult is produced.
        router.close()
    }
}
