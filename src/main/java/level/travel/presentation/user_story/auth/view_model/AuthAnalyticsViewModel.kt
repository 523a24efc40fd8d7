/*
 * Sends auth-popup analytics events through EventLogger, each built by AnalyticsEventFactory.
 * onCloseClicked sets a flag that silences later logScreenOpened calls, logs its own event and
 * opens the suggestion router.
 */
package level.travel.presentation.user_story.auth.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.presentation.user_story.auth.router.SuggestionRouter

class AuthAnalyticsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val logEvent: EventLogger,
    private val router: SuggestionRouter,
) : ViewModel() {

    /**
     * Set only by onCloseClicked and never reset, so once the popup is closed, later
     * logScreenOpened calls log nothing.
     */
    private var isClosed = false

    fun logScreenOpened() {
        if (!isClosed) logEvent.logEvents(AnalyticsEventFactory.trackAuthPopupHidden())
    }

    fun logRetry() {
        logEvent.logEvents(AnalyticsEventFactory.trackAuthPopup())
    }

    fun onCloseClicked() {
        isClosed = true
        logEvent.logEvents(AnalyticsEventFactory.trackAuthPopupContinue())
        router.open()
    }
}
