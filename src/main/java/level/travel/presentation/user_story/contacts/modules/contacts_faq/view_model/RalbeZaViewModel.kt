/*
 * Holds the contacts FAQ screen state as Compose state and loads FAQ links into it. Each load runs
 * in viewModelScope: it first switches to Loading, then to Content or Error depending on the fetch
 * outcome, and logs each step. retry waits two seconds before starting a fresh load, and the two
 * log methods send support analytics events through the injected logger.
 */
package level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.contacts.FaqLinksSource
import level.travel.model.enums.SupportAction
import level.travel.model.plain_object.FaqLink

class RalbeZaViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val faqLinks: FaqLinksSource,
    private val logEvent: EventLogger
) : ViewModel() {

    /**
     * The UI reads this, but only this class can change it; it starts as Loading.
     */
    var state: FaqState by mutableStateOf(FaqState.Loading)
        private set

    private fun handleError(e: Throwable) {
        TravelLogger.recordException(Exception("Contacts FAQ links request is failed: ${e.message}", e))
        state = FaqState.Error(e)
    }

    private fun showLoading() {
        TravelLogger.logMessage("Contacts FAQ links is loading")
        state = FaqState.Loading
    }

    private fun handleSuccess(response: List<FaqLink>) {
        TravelLogger.logMessage("Contacts FAQ links load success")
        state = FaqState.Content(response)
    }

    fun requestFaqLinks() {
        viewModelScope.launch {
            showLoading()
            val faqs = faqLinks.fetchFaqLinks()
            // Only one of these two callbacks runs, because the fetch outcome is either a success
            // or a failure.
            faqs.onSuccess { handleSuccess(it) }
            faqs.onFailure { handleError(it) }
        }
    }

    fun retry() {
        viewModelScope.launch {
            showLoading()
            // Loading stays visible for 2000 ms. Then requestFaqLinks launches a separate
            // coroutine that sets Loading again and fetches.
            delay(2000)
            requestFaqLinks()
        }
    }

    fun logRetryEvent() {
        logEvent.logEvents(AnalyticsEventFactory.trackSupportView())
    }

    fun logSupportAction(action: SupportAction) {
        logEvent.logEvents(AnalyticsEventFactory.trackSupportSocials(action, "support"))
    }
}
