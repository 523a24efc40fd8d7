/*
 * Drives the departure picker. It reads the tour request from saved state, builds the list
 * component's view model over the same SavedStateHandle, and turns screen events into analytics,
 * navigation calls or a selection effect. BaseViewModel passes each DepartureEvent to handleEvent.
 * A tapped departure is logged and then emitted as DepartureEffect.DepartureSelected for the
 * screen to forward. The delegate reads saved state on every access.
 */
package level.travel.presentation.user_story.search.modules.departure

import androidx.lifecycle.SavedStateHandle
import app.tour.navigation.TourNavigator
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.departureApplyEvent
import level.travel.business_logic.factory.departurePageView
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.search.departure.ClientDeparturesUseCase
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.components.departure.DepartureComponentViewModel

class DepartureViewModel(
    fetchClientDepartures: ClientDeparturesUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val navigator: TourNavigator,
    private val logEvent: EventLogger
) : BaseViewModel<DepartureEvent, DepartureState, DepartureEffect>() {

    // Backed by the saved state entry under the given key, or the property name when no key is set
    private val tourRequest: TourRequestPlainObject by object : ReadWriteProperty<Any, TourRequestPlainObject> {
        // This key is non-null, so lookups always use it rather than the property name.
        private val key: String? = "TOUR_REQUEST"

        override fun getValue(thisRef: Any, property: KProperty<*>): TourRequestPlainObject {
            // The !! requires a TourRequestPlainObject to be stored under TOUR_REQUEST before the
            // first read. A missing entry throws NullPointerException, including from
            // createInitialState and searchType.
            return savedStateHandle.get<TourRequestPlainObject>(key ?: property.name)!!
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: TourRequestPlainObject) {
            savedStateHandle[key ?: property.name] = value
        }
    }
    /**
     * Shares this view model's SavedStateHandle, so both read the same saved entries.
     */
    private val componentViewModel = DepartureComponentViewModel(savedStateHandle, fetchClientDepartures)

    override fun createInitialState(): DepartureState {
        return DepartureState(
            tourRequest = tourRequest,
            componentViewModel = componentViewModel
        )
    }

    override fun handleEvent(event: DepartureEvent) {
        when (event) {
            is DepartureEvent.BackClicked -> onBackClicked()
            is DepartureEvent.CloseClicked -> onCloseClicked()
            is DepartureEvent.ScreenOpened -> logScreenOpened()
            is DepartureEvent.DepartureClicked -> onDepartureSelected(event.departure)
        }
    }

    private fun logScreenOpened() {
        logEvent.logEvents(
            AnalyticsEventFactory.departurePageView(
                searchType = searchType,
                title = "main"
            ),
        )
    }

    private fun onDepartureSelected(dto: ClientDepartureDto) {
        logEvent.logEvents(
            AnalyticsEventFactory.departureApplyEvent(searchType = searchType)
        )

        // The effect pairs the tour request as currently stored with the tapped departure.
        setEffect {
            DepartureEffect.DepartureSelected(tourRequest, dto)
        }
    }

    private fun onBackClicked() {
        navigator.clear()
    }

    private fun onCloseClicked() {
        navigator.navigateBack()
    }

    /**
     * Derived on every access, so each analytics event uses the search type of the currently saved
     * tour request.
     */
    private val searchType: SearchType
        get() = tourRequest.searchType
}
