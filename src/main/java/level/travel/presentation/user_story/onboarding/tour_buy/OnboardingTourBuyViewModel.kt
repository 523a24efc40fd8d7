/*
 * Keeps the onboarding story viewer's state in a StateFlow and replaces it with wired callbacks
 * once the stories arrive. Until storiesReady runs, the state has no stories and callbacks that do
 * nothing. onClickStoriesClose must be assigned before storiesReady, which copies it into the
 * state. showLoading and hideLoading change only isPaused on the current state. Showing a story
 * marks its page as shown and logs a viewed event when the checker reports that page unshown. The
 * all-is-clear callback logs a click event on every press.
 */
package level.travel.presentation.user_story.onboarding.tour_buy

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import story.StoryShownChecker
import story.StoryShownSetter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyStoriesState
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyStory

internal class OnboardingTourBuyViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val storyShown: StoryShownSetter,
    private val storyIsShown: StoryShownChecker,
    private val logEvent: EventLogger,
) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * storiesReady fails if it is called first.
     */
    lateinit var onClickStoriesClose: () -> Unit

    private val mutableState = MutableStateFlow(createInitialState())
    val state: StateFlow<OnboardingTourBuyStoriesState> = mutableState

    private fun createInitialState(): OnboardingTourBuyStoriesState {
        return OnboardingTourBuyStoriesState(
            emptyList(),
            isPaused = false,
            onShowStory = {},
            onClickStoriesClose = {},
            onClickAllIsClear = {},
        )
    }

    fun showLoading(){
        mutableState.value = mutableState.value.copy(
            isPaused = true,
        )
    }

    fun hideLoading() {
        mutableState.value = mutableState.value.copy(
            isPaused = false,
        )
    }

    fun storiesReady(stories: List<OnboardingTourBuyStory>) {
        // The lambda is captured now, so assigning a new one later has no effect until
        // storiesReady runs again.
        val close = onClickStoriesClose

        // This builds a fresh state instead of copying, so isPaused returns to false even after an
        // earlier showLoading.
        mutableState.value =
            OnboardingTourBuyStoriesState(
                stories = stories,
                isPaused = false,
                onShowStory = { index ->
                    val id = stories[index].pageNumber

                    // The viewed event is logged only the first time a story is shown
                    if (!storyIsShown.isShown(id)) {
                        // The page is marked before logging, so it stays marked even when the
                        // factory returns no event and nothing is logged.
                        storyShown.markShown(id)
                        val event = AnalyticsEventFactory.trackOnboardingStoriesViewed(id)
                        if (event != null) {
                            logEvent.logEvents(event)
                        }
                    }
                },
                onClickStoriesClose = close,
                onClickAllIsClear = {
                    logEvent.logEvents(
                        AnalyticsEventFactory.trackOnboardingPayUnderstandClicked()
                    )
                },
            )
    }
}
