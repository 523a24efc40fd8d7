/*
 * Drives the newer departure-city screen. Screen events go through handleEvent, which logs
 * analytics, closes the router on back, or turns a picked ClientDepartureDto into a DepartureDto
 * and emits a ConfirmDeparture effect. The tour request is read from SavedStateHandle under
 * "TOUR_REQUEST". The same handle is shared with the DepartureComponentViewModel that the view
 * state exposes.
 */
package level.travel.presentation.user_story.reference.modules.departure_city

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.departureApplyEvent
import level.travel.business_logic.factory.departurePageView
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.search.departure.ClientDeparturesUseCase
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.components.departure.DepartureComponentViewModel
import navigation.AdultsAndKidsRouter

class DepartureCityListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: AdultsAndKidsRouter,
    private val fetchClientDepartures: ClientDeparturesUseCase,
    private val logEvent: EventLogger,
) : BaseViewModel<DepartureCityEvent, DepartureCityViewState, DepartureCityNavigation>() {

    /**
     * Read on each access through the delegate at the end of the file. If there is no
     * "TOUR_REQUEST" entry, the !! in getValue throws, so the handle must hold the request before
     * the initial state or any event is handled.
     */
    private val tourRequest by savedStateHandle.savedState<TourRequestPlainObject>("TOUR_REQUEST")

    /**
     * Built once from this screen's handle and use case and placed in the initial state, so the
     * list component and this view model read the same saved state.
     */
    private val departureComponentViewModel = DepartureComponentViewModel(savedStateHandle, fetchClientDepartures)

    /**
     * A getter, not a stored value: each analytics call reads the request from saved state again.
     */
    private val searchType: SearchType get() = tourRequest.searchType

    override fun createInitialState(): DepartureCityViewState = DepartureCityViewState(
        tourRequest = tourRequest,
        departureComponentViewModel = departureComponentViewModel,
    )

    override fun handleEvent(event: DepartureCityEvent) {
        when (event) {
            is DepartureCityEvent.ScreenShown -> logSearchEvent()

            is DepartureCityEvent.CitySelected -> selectDeparture(event.departure)

            is DepartureCityEvent.BackPressed -> goBack()
        }
    }

    private fun logSearchEvent() {
        logEvent.logEvents(
            AnalyticsEventFactory.departurePageView(searchType, "departure"),
        )
    }

    private fun selectDeparture(dto: ClientDepartureDto) {
        logEvent.logEvents(
            AnalyticsEventFactory.departureApplyEvent(searchType),
        )

        // Field mapping: id becomes cityId and nameForm2 becomes cityNameRu2; the remaining fields
        // map by name.
        val dep = DepartureDto(
            cityId = dto.id,
            cityNameRu = dto.nameRu,
            countryCode = dto.countryCode,
            cityNameRu2 = dto.nameForm2,
            cityNameEn = dto.nameEn,
        )

        // The effect carries the tour request as read together with the new departure; this view
        // model does not write the choice back into the request.
        setEffect { DepartureCityNavigation.ConfirmDeparture(tourRequest, dep) }
    }

    private fun goBack() {
        router.close()
    }

}

// Delegates a property to the saved state, stored under [key] or, when it is null, under the property's name.
private fun <T : Any> SavedStateHandle.savedState(key: String? = null): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            get<T>(key ?: property.name)!!

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(key ?: property.name, value)
        }
    }
