/*
 * Drives the adults-and-kids picker: screen events update an immutable State and are mirrored into
 * SavedStateHandle, so the choice survives process recreation. On creation it reads the required
 * tour request and any saved adults and kids from the handle, falling back to State defaults.
 * Apply logs an analytics event and emits an Apply effect built from the current state, while Back
 * closes the screen through the router. Three small property delegates bind each field to a fixed
 * key in the handle.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids

import androidx.lifecycle.SavedStateHandle

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import navigation.AdultsAndKidsRouter
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.peopleApplyEvent
import level.travel.business_logic.factory.peoplePageView
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel

class AdultsAndKidsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: AdultsAndKidsRouter,
    private val logEvent: EventLogger,
) : BaseViewModel<AdultsAndKidsEvent, State, AdultsAndKidsEffect>() {
    /**
     * Read from the handle on every access; it throws if nothing is stored under TOUR_REQUEST, so
     * the screen must be opened with a tour request.
     */
    private val tourRequest: TourRequestPlainObject by TourRequestDelegate("TOUR_REQUEST", savedStateHandle)
    /**
     * Null until the user changes the count or a value is already stored under the key; each write
     * goes straight into the handle.
     */
    private var adults: Int? by AdultsDelegate("ADULTS", savedStateHandle)
    private var kids: List<Int>? by KidsDelegate("KIDS", savedStateHandle)

    /**
     * Runs after the delegated properties above are set up; saved values override defaults, so a
     * stored 3 adults replaces the default 2, and absent values keep the defaults.
     */
    init {
        updateState {
            state.copy(
                tourRequest = tourRequest,
                adultsCount = adults ?: state.adultsCount,
                kidsAges = kids ?: state.kidsAges
            )
        }
    }

    override fun createInitialState(): State {
        return State()
    }

    override fun handleEvent(event: AdultsAndKidsEvent) {
        when (event) {
            is AdultsAndKidsEvent.Shown -> trackPeopleOpened()
            is AdultsAndKidsEvent.ApplyClicked -> onApply()
            is AdultsAndKidsEvent.BackClicked -> onBack()
            is AdultsAndKidsEvent.AdultsChanged -> changeAdultsCount(event.adultsCount)
            is AdultsAndKidsEvent.KidsChanged -> changeKids(event.kids)
        }
    }

    private fun changeAdultsCount(count: Int) {
        // State is updated first for the UI, then the handle, so a recreated view model restores
        // the same count.
        updateState { state.copy(adultsCount = count) }
        adults = count
    }

    private fun changeKids(kidsAges: List<Int>) {
        // The whole list is stored, so a later KidsChanged fully replaces earlier ages rather than
        // merging with them.
        updateState { state.copy(kidsAges = kidsAges) }
        kids = kidsAges
    }

    private fun getSearchType(): SearchType {
        return tourRequest.searchType
    }

    private fun trackPeopleOpened() {
        logEvent(
            AnalyticsEventFactory.peoplePageView(
                searchType = getSearchType(),
                title = "people",
            )
        )
    }

    private fun onApply() {
        logEvent(
            AnalyticsEventFactory.peopleApplyEvent(
                searchType = getSearchType(),
            )
        )
        // Built from state rather than the saved properties, which stay null until the user
        // changes something.
        val adultsAndKids = AdultsAndKidsDto(
            adults = state.adultsCount,
            kids = state.kidsAges,
        )
        setEffect { AdultsAndKidsEffect.Apply(tourRequest, adultsAndKids) }
    }

    private fun onBack() {
        router.close()
    }

    /**
     * Maps a nullable Int property to a handle entry; a null key falls back to the property's own
     * name.
     */
    class AdultsDelegate(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, Int?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Int? {
            val key = key ?: property.name
            return savedStateHandle[key]
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
            val key = key ?: property.name
            savedStateHandle[key] = value
        }
    }

    /**
     * Same key rule as AdultsDelegate, for the list of kids' ages.
     */
    class KidsDelegate(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, List<Int>?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): List<Int>? {
            val key = key ?: property.name
            return savedStateHandle[key]
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<Int>?) {
            val key = key ?: property.name
            savedStateHandle[key] = value
        }
    }


    /**
     * Same key rule, but non-null: a value must already be stored under the key when the property
     * is read.
     */
    class TourRequestDelegate(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, TourRequestPlainObject> {

        override fun getValue(thisRef: Any, property: KProperty<*>): TourRequestPlainObject {
            val key = key ?: property.name
            // The !! turns a missing entry into a NullPointerException instead of returning null.
            return savedStateHandle[key]!!
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: TourRequestPlainObject) {
            val key = key ?: property.name
            savedStateHandle[key] = value
        }
    }
}
