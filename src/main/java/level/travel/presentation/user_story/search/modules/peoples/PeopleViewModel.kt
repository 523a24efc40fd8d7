/*
 * Drives the people picker: each PeopleEvent becomes a state update, a navigator call, an
 * analytics log or a ConfirmPeople effect. The tour request, adults and kids are stored in the
 * SavedStateHandle under fixed keys through three delegates. Init copies them into state, and each
 * adults or kids change updates both the state and the handle.
 */
package level.travel.presentation.user_story.search.modules.peoples

import androidx.lifecycle.SavedStateHandle
import app.tour.navigation.TourNavigator
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.peopleApplyEvent
import level.travel.business_logic.factory.peoplePageView
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel

internal class PeopleViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val navigator: TourNavigator,
    private val logEvent: EventLogger
) : BaseViewModel<PeopleEvent, PeopleState, PeopleEffect>() {

    /**
     * Each read goes back to the handle under TOUR_REQUEST and throws if nothing is stored there,
     * so the request must be saved before this view model is created.
     */
    private val tourRequest by TourRequestDelegate("TOUR_REQUEST", savedStateHandle)
    /**
     * Reads and writes go straight to the handle, and null means nothing has been saved yet.
     */
    private var adults: Int? by AdultsDelegate("ADULTS", savedStateHandle)
    private var kids: List<Int>? by KidsDelegate("KIDS", savedStateHandle)

    private val searchType: SearchType
        get() = tourRequest.searchType

    init {
        // Saved adults and kids win over the current state's values
        updateState {
            // Example: with ADULTS set to 3 and no KIDS saved, the state gets three adults and
            // keeps its current kid ages, while the tour request always comes from the handle.
            state.copy(
                tourRequest = this@PeopleViewModel.tourRequest,
                adultsCount = adults ?: state.adultsCount,
                kidsAges = kids ?: state.kidsAges
            )
        }
    }

    override fun createInitialState() = PeopleState()

    override fun handleEvent(event: PeopleEvent) {
        when (event) {
            is PeopleEvent.BackClicked -> onBack()
            is PeopleEvent.CloseClicked -> onClose()
            is PeopleEvent.TrackScreenOpened -> trackScreenOpened()
            is PeopleEvent.ApplyClicked -> onApply()
            is PeopleEvent.AdultsChanged -> onChangeAdultsCount(event.count)
            is PeopleEvent.KidsChanged -> onChangeKids(event.kids)
        }
    }

    private fun trackScreenOpened() {
        logEvent(AnalyticsEventFactory.peoplePageView(searchType, "main"))
    }

    /**
     * Logs the apply analytics first, then pairs the saved tour request with the counts taken from
     * the current state.
     */
    private fun onApply() {
        logEvent(AnalyticsEventFactory.peopleApplyEvent(searchType))
        val adultsAndKids = AdultsAndKidsDto(state.adultsCount, state.kidsAges)
        setEffect { PeopleEffect.ConfirmPeople(tourRequest, adultsAndKids) }
    }

    private fun onBack() {
        navigator.clear()
    }

    private fun onClose() {
        navigator.navigateBack()
    }

    /**
     * Writing the count to the handle as well lets a recreated view model restore it in init.
     */
    private fun onChangeAdultsCount(count: Int) {
        updateState { state.copy(adultsCount = count) }
        adults = count
    }

    /**
     * this.kids is needed because the parameter shadows the delegated property; without it the
     * handle would not be written.
     */
    private fun onChangeKids(kids: List<Int>) {
        updateState { state.copy(kidsAges = kids) }
        this.kids = kids
    }

    /**
     * Maps the property to a handle key and falls back to the property name when the key is null,
     * though every delegate here is given an explicit key.
     */
    private class AdultsDelegate(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle
    ) : ReadWriteProperty<Any, Int?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Int? {
            return savedStateHandle.get<Int?>(key ?: property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    private class KidsDelegate(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle
    ) : ReadWriteProperty<Any, List<Int>?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): List<Int>? {
            return savedStateHandle.get<List<Int>?>(key ?: property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<Int>?) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    private class TourRequestDelegate(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle
    ) : ReadWriteProperty<Any, TourRequestPlainObject> {

        override fun getValue(thisRef: Any, property: KProperty<*>): TourRequestPlainObject {
            // The non-null assertion makes a missing request fail on the first read rather than
            // letting null pass further.
            return savedStateHandle.get<TourRequestPlainObject>(key ?: property.name)!!
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: TourRequestPlainObject) {
            savedStateHandle[key ?: property.name] = value
        }
    }
}
