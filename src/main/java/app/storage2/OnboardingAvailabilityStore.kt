/*
 * Declares onboarding state: a viewed flag, a nullable close date and a nullable session counter.
 */
package app.storage2

import java.util.Date

/** Persistent state for onboarding availability. */
interface OnboardingAvailabilityStore {
    fun getSessionCounter(): Long?
    fun isViewed(): Boolean
    fun getCloseDate(): Date?
    fun setCloseDate(date: Date?)
    fun setSessionCounter(value: Long?)
    fun setViewed(viewed: Boolean)
}
