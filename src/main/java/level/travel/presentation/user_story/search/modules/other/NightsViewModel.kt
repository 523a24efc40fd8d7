/*
 * Tracks the minimum and maximum night counts for the search, starting from the departure city of
 * the tour request in saved state. Count changes arrive as NightsEvent values and are applied as
 * steps to the current state. The request itself is read through a delegate each time it is used,
 * with no cached copy.
 */
package level.travel.presentation.user_story.search.modules.other

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.model.enums.search.SearchPlace
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.search.nigths.NightsViewState
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState

class NightsViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<NightsEvent, NightsViewState, NavigationState>() {
    private val searchPlace: SearchPlace = savedStateHandle.get<SearchPlace>("SEARCH_PLACE") ?: SearchPlace.Main
    /**
     * Public, so callers can read the stored request; reading throws if nothing is stored under
     * TOUR_REQUEST.
     */
    val tourRequest: TourRequestPlainObject by object : ReadWriteProperty<Any, TourRequestPlainObject> {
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
                departureCity = this@NightsViewModel.tourRequest.departureCityNameRu,
            )
        }
    }

    override fun createInitialState() = NightsViewState()

    override fun handleEvent(event: NightsEvent) {
        when (event) {
            NightsEvent.Confirm -> {

            }
            is NightsEvent.MinNightsChanged -> {
                // count is a step, not a new value: with minNights 3 and count 1 it becomes 4, and
                // with count -1 it becomes 2; no bound is applied here.
                updateState { state.copy(minNights = state.minNights + event.count ) }
            }
            is NightsEvent.MaxNightsChanged -> {
                updateState { state.copy(maxNights = state.maxNights + event.count ) }
            }
        }
    }
}
