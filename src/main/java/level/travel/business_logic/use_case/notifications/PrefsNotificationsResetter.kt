/*
 * Resets notification state by setting the store's show date to the current time and storing an
 * empty set of received ids.
 */
package level.travel.business_logic.use_case.notifications

import app.storage2.NotificationStateStore
import java.util.Date

class PrefsNotificationsResetter(
    private val notificationsPrefs: NotificationStateStore,
) : NotificationsResetter {
    override fun invoke() {
        notificationsPrefs.setNotificationsShowDate(Date())
        notificationsPrefs.setReceivedNotifications(emptySet())
    }
}
