package onboarding_availability

import app.storage2.OnboardingAvailabilityStore
import java.util.Date

/**
 * Counts app sessions for the "availability" banner (it may come back after some sessions).
 */
class OnboardingAvailabilitySession(private val store: OnboardingAvailabilityStore) {
    operator fun invoke() {
        store.setSessionCounter((store.getSessionCounter() ?: 0) + 1)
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
