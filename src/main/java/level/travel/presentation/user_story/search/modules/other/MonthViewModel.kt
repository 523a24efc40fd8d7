/*
 * Holds the month picker's view state, seeded from the tour request stored in the saved state. The
 * request is read through a delegate on each access, so the view model keeps no copy of it. Init
 * copies the request and its departure city name into the state once.
 */
package level.travel.presentation.user_story.search.modules.other

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.model.enums.search.SearchPlace
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.search.calendar.month.MonthViewState
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState

class MonthViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<MonthEvent, MonthViewState, NavigationState>() {
    private val searchPlace: SearchPlace = savedStateHandle.get<SearchPlace>("SEARCH_PLACE") ?: SearchPlace.Main
    /**
     * Each read goes to the saved state under TOUR_REQUEST and throws if no request is stored
     * there, so the screen must be opened with one.
     */
    private val tourRequest: TourRequestPlainObject by object : ReadWriteProperty<Any, TourRequestPlainObject> {
        // Saved state key; the property name is used when it is absent
        private val key: String? = "TOUR_REQUEST"

        override fun getValue(thisRef: Any, property: KProperty<*>): TourRequestPlainObject {
            val stateKey = key ?: property.name
            return savedStateHandle.get<TourRequestPlainObject>(stateKey)!!
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: TourRequestPlainObject) {
            val stateKey = key ?: property.name
            savedStateHandle[stateKey] = value
        }
    }


    init {
        updateState {
            state.copy(
                tourRequest = this@MonthViewModel.tourRequest,
                departureCity = this.tourRequest.departureCityNameRu
            )
        }
    }

    /**
     * Empty default state; init fills in the request fields.
     */
    override fun createInitialState() = MonthViewState()

    override fun handleEvent(event: MonthEvent) {
    }
}
