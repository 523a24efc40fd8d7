/*
 * Drives the survey popup. A Shown event records the survey, reports the display and moves the
 * state to Loaded. A Submitted event stores the answer and emits the Dismiss effect three seconds
 * later. A Dismiss event logs either that answer or a cancellation. Survey and answer live in the
 * SavedStateHandle rather than in plain fields, and Dismiss does nothing unless Shown came first.
 */
package level.travel.presentation.user_story.popup.survey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.popup.SurveyDto
import level.travel.presentation.components.view_model.BaseViewModel
import survey.SurveyEventHandler
import survey.SurveyEventLogger

class SurveyPopupViewModel(
    private val logEvent: EventLogger,
    private val surveyShow: SurveyEventLogger,
    private val surveySubmit: SurveyEventHandler,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<SurveyPopupEvent, SurveyPopupState, SurveyPopupEffect>() {

    /**
     * Both delegates get a null key, so the values are stored under the property names "survey"
     * and "answer".
     */
    private var survey: SurveyDto? by SurveyDelegate(null, savedStateHandle)
    private var answer: List<List<Int>>? by AnswerDelegate(null, savedStateHandle)

    private fun dismiss() {
        setEffect { SurveyPopupEffect.Dismiss }
    }

    /**
     * Returns without logging when no Shown event has stored a survey; otherwise a stored
     * Submitted answer picks the answer event over the cancel event.
     */
    private fun onDismiss() {
        val survey = survey ?: return
        viewModelScope.launch {
            if (answer != null) {
                surveySubmit.onDismissed(survey.event)
                logEvent(AnalyticsEventFactory.trackSurveyPopupAnswer(survey.event, answer!!))
            } else {
                logEvent(AnalyticsEventFactory.trackSurveyPopupCancel(survey.event))
            }
        }
    }

    /**
     * The survey is saved before the coroutine starts, so a Dismiss that arrives while the show
     * calls are still running already finds it.
     */
    private fun shown(dto: SurveyDto) {
        survey = dto
        viewModelScope.launch {
            surveyShow.onShown(dto.event)
            logEvent(AnalyticsEventFactory.trackSurveyPopupShow(dto.event))
            // State becomes Loaded only after both show notifications have finished.
            updateState { SurveyPopupState.Loaded(dto) }
        }
    }

    private fun submitted(answer: List<List<Int>>) {
        this.answer = answer
        viewModelScope.launch {
            // The popup closes itself 3000 ms after submission; the answer is stored first, so a
            // later Dismiss event can log it.
            delay(3000L)
            dismiss()
        }
    }

    override fun createInitialState(): SurveyPopupState = SurveyPopupState.Idle

    /**
     * Each event maps to exactly one private handler, and the sealed class makes this when
     * exhaustive.
     */
    override fun handleEvent(event: SurveyPopupEvent) = when (event) {
        is SurveyPopupEvent.Dismiss -> onDismiss()
        is SurveyPopupEvent.Shown -> shown(event.survey)
        is SurveyPopupEvent.Submitted -> submitted(event.answer)
    }

    companion object

    // Stored in the SavedStateHandle under the given key, or the property name when the key is null.
    private class SurveyDelegate(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, SurveyDto?> {
        override fun getValue(thisRef: Any, property: KProperty<*>) =
            savedStateHandle.get<SurveyDto>(key ?: property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: SurveyDto?) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    // Stored in the SavedStateHandle under the given key, or the property name when the key is null.
    private class AnswerDelegate(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, List<List<Int>>?> {
        override fun getValue(thisRef: Any, property: KProperty<*>) =
            savedStateHandle.get<List<List<Int>>?>(key ?: property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<List<Int>>?) {
            savedStateHandle[key ?: property.name] = value
        }
    }
}
