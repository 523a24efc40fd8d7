/*
 * Keeps two pieces of notification state in the app's shared preferences. One is a set of received
 * notification IDs, read back from a string set. The other is a show date, stored as epoch
 * milliseconds with 0 meaning none.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import level.travel.presentation.util.extensions.getAppSharedPreferences
import level.travel.presentation.util.extensions.putPreference
import java.util.Date
import java.util.HashSet

class NotificationStatePrefs(context: Context) : NotificationStateStore {
    private val prefs: SharedPreferences = context.getAppSharedPreferences()

    /**
     * Each stored string is parsed with toInt, so a non-numeric entry throws
     * NumberFormatException. A missing key gives an empty set.
     */
    override fun getReceivedNotifications(): Set<Int> {
        return prefs.getStringSet(RECEIVED_NOTIFICATIONS_KEY, setOf())
            ?.mapTo(HashSet()) { value -> value.toInt() }
            ?: setOf()
    }

    override fun setReceivedNotifications(value: Set<Int>) {
        prefs.putPreference(RECEIVED_NOTIFICATIONS_KEY, value)
    }

    /**
     * A stored value of 0 or less reads as null. This means the epoch instant itself cannot be
     * stored.
     */
    override fun getNotificationsShowDate(): Date? {
        val millis = prefs.getLong(NOTIFICATIONS_SHOW_DATE_KEY, 0)
        return if (millis > 0L) Date(millis) else null
    }

    /**
     * Null is written as 0, which the getter turns back into null.
     */
    override fun setNotificationsShowDate(date: Date?) {
        prefs.putPreference(NOTIFICATIONS_SHOW_DATE_KEY, date?.time ?: 0L)
    }

    companion object {
        private const val RECEIVED_NOTIFICATIONS_KEY = "received_notifications"
        private const val NOTIFICATIONS_SHOW_DATE_KEY = "notifications_show_date"
    }
}
