/*
 * Supplies the last fetch time by reading the notification store's show date, passing through
 * whatever Date or null it returns.
 */
package level.travel.business_logic.use_case.notifications

import app.storage2.NotificationStateStore
import java.util.Date

class PrefsLastFetchTimeProvider(
    private val notificationsPrefs: NotificationStateStore,
) : LastFetchTimeProvider {
    override fun invoke(): Date? =
        notificationsPrefs.getNotificationsShowDate()
}
