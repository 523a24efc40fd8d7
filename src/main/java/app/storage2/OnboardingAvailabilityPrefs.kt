/*
 * Keeps onboarding availability state in shared preferences: a viewed flag, a close date and a
 * session counter. For the date and the counter, 0 means absent. Each setter writes null as 0, and
 * each getter turns any non-positive value back into null.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import level.travel.presentation.util.extensions.getAppSharedPreferences
import level.travel.presentation.util.extensions.putPreference
import java.util.Date

class OnboardingAvailabilityPrefs(context: Context) : OnboardingAvailabilityStore {
    private val prefs: SharedPreferences = context.getAppSharedPreferences()

    /**
     * Returns null for 0 or any negative counter, so a counter set to 0 reads back as null.
     */
    override fun getSessionCounter(): Long? =
        prefs.getLong(SESSION_COUNTER_KEY, 0).takeIf { it > 0L }

    /**
     * Defaults to false until the viewed flag is first written.
     */
    override fun isViewed(): Boolean = prefs.getBoolean(VIEWED_KEY, false)

    override fun getCloseDate(): Date? {
        val millis = prefs.getLong(CLOSE_DATE_KEY, 0)
        return if (millis > 0L) Date(millis) else null
    }

    override fun setCloseDate(date: Date?) {
        prefs.putPreference(CLOSE_DATE_KEY, date?.time ?: 0L)
    }

    override fun setSessionCounter(value: Long?) {
        prefs.putPreference(SESSION_COUNTER_KEY, value ?: 0L)
    }

    override fun setViewed(viewed: Boolean) {
        prefs.putPreference(VIEWED_KEY, viewed)
    }

    companion object {
        private const val VIEWED_KEY = "onboarding_availability_viewed"
        private const val CLOSE_DATE_KEY = "onboarding_availability_close_date"
        private const val SESSION_COUNTER_KEY = "onboarding_availability_session_counter"
    }
}
