package onboarding_availability

import app.storage2.OnboardingAvailabilityStore
import java.util.Date
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyStory

/**
 * Counts app sessions for the "availability" banner (it may come back after some sessions).
 */
class OnboardingAvailabilitySession(private val store: OnboardingAvailabilityStore) {
    private var stories: List<OnboardingTourBuyStory> = emptyList()

    operator fun invoke() {
        store.setSessionCounter((store.getSessionCounter() ?: 0) + 1)
    }

    /** The stories the banner opens. */
    fun setStories(stories: List<OnboardingTourBuyStory>) {
        this.stories = stories
    }
}

/**
 * The banner was shown to the user.
 */
class OnboardingAvailabilityViewed(private val store: OnboardingAvailabilityStore) {
    operator fun invoke() = store.setViewed(true)
}

/**
 * The user closed the banner: the date is kept and the session count starts again.
 */
class OnboardingAvailabilityClosed(private val store: OnboardingAvailabilityStore) {
    operator fun invoke() {
        store.setCloseDate(Date())
        store.setSessionCounter(0)
    }
}
