/*
 * Drives the destination picker. It reads the tour request from SavedStateHandle and builds the
 * autocomplete component view model on that same handle. The screen sends ScreenStarted,
 * BackPressed and DestinationPicked through setEvent, and handleEvent routes each one to analytics
 * logging, navigation or an ApplySelection effect. A pick becomes the effect that the screen
 * forwards to search.
 */
package level.travel.presentation.user_story.search.modules.destination

import androidx.lifecycle.SavedStateHandle
import app.tour.navigation.TourNavigator
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.destinationApplyEvent
import level.travel.business_logic.factory.destinationPageView
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.search.destination.AutocompleteUseCase
import level.travel.model.dto.search.AutocompleteDestination
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.components.destination.DestinationComponentViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DestinationViewModel(
    searchAutocomplete: AutocompleteUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val navigator: TourNavigator,
    private val logEvent: EventLogger
) : BaseViewModel<DestinationEvent, DestinationState, DestinationEffect>() {

    /**
     * Read through savedState, so each access fetches TOUR_REQUEST from the handle. The entry must
     * be present before any read, or the getter throws.
     */
    private val tourRequest by savedState<TourRequestPlainObject>("TOUR_REQUEST")
    /**
     * Built here with this model's own SavedStateHandle and autocomplete use case.
     */
    private val componentViewModel = DestinationComponentViewModel(
        savedStateHandle = savedStateHandle,
        searchAutocomplete = searchAutocomplete
    )

    private val searchType: SearchType
        get() = tourRequest.searchType

    // Stores the value in the saved state under [key], or under the property name when no key is given
    private fun <T> savedState(key: String? = null): ReadWriteProperty<Any, T> =
        object : ReadWriteProperty<Any, T> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                // The !! turns a missing or null entry into a NullPointerException instead of
                // returning null.
                return savedStateHandle.get<T>(key ?: property.name)!!
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
                savedStateHandle[key ?: property.name] = value
            }
        }

    /**
     * Captures tourRequest once, so later changes to the saved entry do not update this state
     * object.
     */
    override fun createInitialState(): DestinationState {
        return DestinationState(
            tourRequest = tourRequest,
            componentViewModel = componentViewModel
        )
    }

    private fun logScreenOpened() {
        logEvent(
            AnalyticsEventFactory.destinationPageView(
                searchType = searchType,
                title = "main"
            )
        )
    }

    override fun handleEvent(event: DestinationEvent) {
        when (event) {
            DestinationEvent.BackPressed -> onBack()
            DestinationEvent.ScreenStarted -> logScreenOpened()
            is DestinationEvent.DestinationPicked -> onApply(event.destination)
        }
    }

    private fun onApply(destination: AutocompleteDestination) {
        logEvent(
            AnalyticsEventFactory.destinationApplyEvent(
                searchType = searchType,
                destinationType = destination.type
            )
        )
        // Logged before the effect is set. The effect carries the tour request as read from saved
        // state at the moment of the pick.
        setEffect { DestinationEffect.ApplySelection(tourRequest, destination) }
    }

    private fun onBack() {
        // Back emits no effect; it is handled by the navigator alone.
        navigator.clear()
    }

}
