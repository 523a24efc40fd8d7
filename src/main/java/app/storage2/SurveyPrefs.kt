/*
 * Keeps survey state for each event name, appending the event string to a fixed key prefix. This
 * gives every event its own show date and submitted flag. For example, event "booking" uses
 * "survey_show_date_booking" and "survey_submitted_booking". Show dates use 0 for absent, so a
 * null date reads back as null.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import level.travel.presentation.util.extensions.getAppSharedPreferences
import level.travel.presentation.util.extensions.putPreference
import java.util.Date

class SurveyPrefs(context: Context) : SurveyStateStore {
    private val prefs: SharedPreferences = context.getAppSharedPreferences()

    /**
     * Zero or a negative value reads as null.
     */
    override fun getSurveyShowDate(event: String): Date? {
        val millis = prefs.getLong("$SURVEY_SHOW_DATE_KEY_PREFIX$event", 0)
        return if (millis > 0L) Date(millis) else null
    }

    override fun setSurveyShowDate(event: String, date: Date?) {
        prefs.putPreference("$SURVEY_SHOW_DATE_KEY_PREFIX$event", date?.time ?: 0L)
    }

    override fun setSurveySubmitted(event: String, submitted: Boolean) {
        prefs.putPreference("$SURVEY_SUBMITTED_KEY_PREFIX$event", submitted)
    }

    /**
     * Defaults to false until the flag is written for this event.
     */
    override fun isSurveySubmitted(event: String): Boolean {
        return prefs.getBoolean("$SURVEY_SUBMITTED_KEY_PREFIX$event", false)
    }

    companion object {
        private const val SURVEY_SHOW_DATE_KEY_PREFIX = "survey_show_date_"
        private const val SURVEY_SUBMITTED_KEY_PREFIX = "survey_submitted_"
    }
}
