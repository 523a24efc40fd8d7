/*
 * Drives the calendar search screen: it restores the tour request and the last chosen period from
 * SavedStateHandle, builds CalendarState from them, and keeps writing every period the view state
 * emits back under the DATE key so it survives process recreation. handleEvent routes each
 * CalendarEvent to analytics logging, haptic feedback, navigator calls, a view state reset, or an
 * Apply effect carrying the request and the current dates. A TOUR_REQUEST entry must already be in
 * the handle, since reading it through the non-null delegate fails otherwise.
 */
package level.travel.presentation.user_story.search.modules.calendar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.tour.navigation.TourNavigator
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.calendarApplyEvent
import level.travel.business_logic.factory.calendarDateClickEvent
import level.travel.business_logic.factory.calendarPageView
import level.travel.business_logic.service.feedback.ImpactType
import level.travel.business_logic.use_case.FeedbackUseCase
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.search.DatesPeriodDto
import level.travel.model.enums.SearchType
import level.travel.model.enums.search.CalendarDateClick
import level.travel.model.enums.search.SearchPlace
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel

class CalendarViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val navigator: TourNavigator,
    private val feedbackUseCase: FeedbackUseCase,
    private val logEvent: EventLogger
) : BaseViewModel<CalendarEvent, CalendarState, CalendarEffect>() {

    /**
     * Read from the handle on every access rather than cached; throws if no request was put under
     * TOUR_REQUEST.
     */
    private val tourRequest by NonNullSavedStateDelegate<TourRequestPlainObject>("TOUR_REQUEST",savedStateHandle)

    /**
     * Null on a first open with nothing saved; each emission of the period flow overwrites it via
     * savePeriod.
     */
    private var period by SavedStateDelegate<DatesPeriodDto>("DATE",savedStateHandle)

    private val searchType: SearchType get() = tourRequest.searchType

    init {
        // The state is replaced before observation starts, so the collector subscribes to the view
        // state built from the restored request and period, not to the default one from
        // createInitialState.
        updateState { CalendarState(this@CalendarViewModel.tourRequest, dto = period) }
        viewModelScope.launch { observeCalendarChanged(this) }
    }

    private fun observeCalendarChanged(scope: CoroutineScope) {
        // The flow belongs to the viewState of the current state. A later updateState would not be
        // picked up by this collector.
        state.periodFlow().onEach(::savePeriod).launchIn(scope)
    }

    /**
     * Placeholder built from a default request; init replaces it straight away with the restored
     * state.
     */
    override fun createInitialState(): CalendarState = CalendarState()

    override fun handleEvent(event: CalendarEvent) {
        when (event) {
            is CalendarEvent.Back -> goBack()
            is CalendarEvent.Close -> close()
            is CalendarEvent.Search -> logSearch()
            is CalendarEvent.Apply -> onApply()
            is CalendarEvent.HapticFeedback -> giveLightFeedback()
            is CalendarEvent.DateClick -> logDateClick(event.type)
            is CalendarEvent.Reset -> resetDates()
        }
    }

    private fun logSearch() {
        logEvent.logEvents(AnalyticsEventFactory.calendarPageView(searchType, "main"))
    }

    private fun onApply() {
        logEvent.logEvents(AnalyticsEventFactory.calendarApplyEvent(searchType))
        // Dates are read from the view state at the moment of Apply, so the effect reflects the
        // latest selection rather than the saved period.
        setEffect { CalendarEffect.Apply(tourRequest, state.viewState.toCalendarDates()) }
    }

    private fun goBack() {
        navigator.clear()
    }

    private fun close() {
        navigator.navigateBack()
    }

    private fun logDateClick(click: CalendarDateClick) {
        logEvent.logEvents(AnalyticsEventFactory.calendarDateClickEvent(searchType, SearchPlace.Main, click))
    }

    private fun giveLightFeedback() {
        feedbackUseCase.notifyFeedback(ImpactType.LIGHT)
    }

    private fun resetDates() {
        // Resets the current view state in place; any period it then emits is saved by the
        // collector started in init.
        state.viewState.reset()
    }

    private fun savePeriod(dto: DatesPeriodDto) {
        period = dto
    }

    // Stores the value in the SavedStateHandle under the given key, or the property name if none
    private class SavedStateDelegate<T>(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, T?> {

        override operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
            val theKey = key ?: property.name
            return savedStateHandle.get<T>(theKey)
        }

        override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            val theKey = key ?: property.name
            savedStateHandle[theKey] = value
        }
    }

    // Same as SavedStateDelegate, but the stored value must be present
    private class NonNullSavedStateDelegate<T>(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, T> {

        /**
         * Throws a NullPointerException when the key is absent or holds null.
         */
        override operator fun getValue(thisRef: Any, property: KProperty<*>): T {
            val theKey = key ?: property.name
            return savedStateHandle.get<T>(theKey)!!
        }

        override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val theKey = key ?: property.name
            savedStateHandle[theKey] = value
        }
    }
}
