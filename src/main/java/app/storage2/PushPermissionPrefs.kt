/*
 * Remembers when the push permission prompt was last shown, as epoch milliseconds with 0 meaning
 * never. It also reports whether notifications may be posted. That check reads the system
 * permission state live each time; nothing about it is stored.
 */
package app.storage2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import level.travel.presentation.util.extensions.getAppSharedPreferences
import level.travel.presentation.util.extensions.putPreference
import java.util.Date

class PushPermissionPrefs(
    private val context: Context,
) : PushPermissionStore {
    private val prefs = context.getAppSharedPreferences()

    override fun getLastShowDate(): Date? {
        val millis = prefs.getLong(LAST_SHOW_DATE_KEY, 0)
        // Zero or a negative value means no date.
        return if (millis > 0) Date(millis) else null
    }

    override fun setLastShowDate(date: Date?) {
        prefs.putPreference(LAST_SHOW_DATE_KEY, date?.time ?: 0L)
    }

    override fun isPermissionGranted(): Boolean {
        // Below API 33 (TIRAMISU) there is no runtime POST_NOTIFICATIONS permission, so this
        // returns true without checking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val LAST_SHOW_DATE_KEY = "push_permission_last_show_date"
    }
}
