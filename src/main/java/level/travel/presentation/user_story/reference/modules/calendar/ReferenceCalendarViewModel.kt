/*
 * Drives a calendar screen whose state is seeded from a tour request and a stored period, both
 * kept in a SavedStateHandle. On creation the view model builds CalendarParams from the request,
 * the flex flag, and either the saved period or one mapped from the request. It then collects the
 * state's date flow and writes every emitted period back to the handle, so a recreated instance
 * starts from the last selection. UI events are routed to analytics logging, haptic feedback,
 * closing through the router, resetting the view state, or building an ElroLiaDto that is emitted
 * as an ApplyDates effect. The delegates at the end map properties onto handle keys.
 */
package level.travel.presentation.user_story.reference.modules.calendar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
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
import level.travel.model.dto.ElroLiaDto
import level.travel.model.dto.search.DatesPeriodDto
import level.travel.model.enums.search.CalendarDateClick
import level.travel.model.enums.search.SearchPlace
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.util.extensions.daysBetween
import mapper.DatesPeriodMapper
import navigation.AdultsAndKidsRouter

class ReferenceCalendarViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: AdultsAndKidsRouter,
    private val feedbackUseCase: FeedbackUseCase,
    private val logEvent: EventLogger,
) : BaseViewModel<CalendarEvent, CalendarParams, ReferenceCalendarEffect>() {

    /**
     * This is read from the handle on every access. The handle must hold a non-null value under
     * this key before use, or the delegate's !! throws.
     */
    private val tourRequest by savedStateHandle.requireState<TourRequestPlainObject>(KEY_TOUR_REQUEST)
    private val searchType get() = tourRequest.searchType

    /**
     * Falls back to true when the key is absent.
     */
    private val hasFlex = savedStateHandle.get<Boolean>(KEY_HAS_FLEX) ?: true
    /**
     * Null until a period has been stored; each assignment goes straight into the handle.
     */
    private var period by savedStateHandle.state<DatesPeriodDto>(KEY_PERIOD)

    /**
     * The property initializers above run first, so tourRequest and period can be read here. The
     * flow collection lasts for the life of viewModelScope.
     */
    init {
        loadInitialState(tourRequest)
        viewModelScope.launch { observeCalendarChanged(this) }
    }

    override fun createInitialState(): CalendarParams = CalendarParams()

    override fun handleEvent(event: CalendarEvent) {
        when (event) {
            is CalendarEvent.DismissRequested -> trackCalendarOpened()
            is CalendarEvent.ConfirmRequested -> onApply()
            is CalendarEvent.ResetRequested -> dismiss()
            is CalendarEvent.ClearRequested -> triggerLightImpact()
            is CalendarEvent.DateClicked -> trackDateClicked(event.type)
            is CalendarEvent.OpenRequested -> resetCalendar()
        }
    }

    private fun loadInitialState(tourRequest: TourRequestPlainObject) {
        // A saved period takes precedence over the one mapped from the request, which keeps the
        // user's selection when the view model is recreated.
        updateState {
            CalendarParams(
                tourRequest,
                hasFlex,
                period ?: DatesPeriodMapper.toPeriod(tourRequest),
            )
        }
    }

    private fun resetCalendar() {
        state.viewState.reset()
    }

    private fun observeCalendarChanged(scope: CoroutineScope) {
        // Each emission overwrites the stored period; nothing is written until the flow emits.
        state.toDatesFlow()
            .onEach { savePeriod(it) }
            .launchIn(scope)
    }

    private fun savePeriod(dto: DatesPeriodDto) {
        period = dto
    }

    private fun dismiss() = router.close()

    private fun trackCalendarOpened() {
        logEvent(AnalyticsEventFactory.calendarPageView(searchType, "calendar"))
    }

    private fun trackDateClicked(date: CalendarDateClick) {
        logEvent(
            AnalyticsEventFactory.calendarDateClickEvent(
                searchType,
                SearchPlace.Main,
                date
            )
        )
    }

    private fun triggerLightImpact() {
        feedbackUseCase.notifyFeedback(ImpactType.LIGHT)
    }

    private fun onApply() {
        logEvent(AnalyticsEventFactory.calendarApplyEvent(searchType))
        val calendarDates = state.viewState.toCalendarDates()
        val elroLia = ElroLiaDto(
            flightDate = calendarDates.startDate,
            nights = calendarDates.endDate.daysBetween(calendarDates.startDate),
            flexDays = calendarDates.startDateTo.daysBetween(calendarDates.startDateFrom),
            flexNights = calendarDates.endDateTo.daysBetween(calendarDates.endDateFrom),
            startDate = calendarDates.startDate,
            startDateFrom = calendarDates.startDateFrom,
            startDateTo = calendarDates.startDateTo,
            endDate = calendarDates.endDate,
            endDateFrom = calendarDates.endDateFrom,
            endDateTo = calendarDates.endDateTo,
        )
        // Only the effect is emitted; closing the screen is left to whatever handles the effect.
        setEffect { ReferenceCalendarEffect.ApplyDates(elroLia) }
    }

    companion object {
        private const val KEY_TOUR_REQUEST = "TOUR_REQUEST"
        /**
         * The keys must match the names under which entries are put into the handle; savePeriod
         * also stores the selection under KEY_PERIOD.
         */
        private const val KEY_PERIOD = "DATE"
        private const val KEY_HAS_FLEX = "HAS_FLEX"
    }
}

// Stores the value in the saved state under the given key, or under the property's name when no key is given.
internal class RequiredSavedStateDelegate<T>(
    private val key: String?,
    private val savedStateHandle: SavedStateHandle,
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A missing or null entry throws a NullPointerException. When key is null, the property's
        // own name is used as the key.
        return savedStateHandle.get<T>(key ?: property.name)!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        savedStateHandle[key ?: property.name] = value
    }
}

internal class SavedStateDelegate<T>(
    private val key: String?,
    private val savedStateHandle: SavedStateHandle,
) : ReadWriteProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // Returns null when nothing is stored, which lets callers fall back the way
        // loadInitialState does.
        return savedStateHandle.get(key ?: property.name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Assigning null stores a null entry under the key.
        savedStateHandle[key ?: property.name] = value
    }
}

/**
 * Both helpers only bind the handle and the key; nothing is read until the property is accessed.
 */
internal inline fun <reified T> SavedStateHandle.requireState(
    key: String? = null,
) = RequiredSavedStateDelegate<T>(key, this)

internal inline fun <reified T> SavedStateHandle.state(
    key: String? = null,
) = SavedStateDelegate<T>(key, this)
