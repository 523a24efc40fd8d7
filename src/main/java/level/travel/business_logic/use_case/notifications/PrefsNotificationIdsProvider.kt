/*
 * Supplies received notification ids by reading them directly from the notification state store on
 * each call.
 */
package level.travel.business_logic.use_case.notifications

import app.storage2.NotificationStateStore

class PrefsNotificationIdsProvider(
    private val notificationPrefs: NotificationStateStore,
) : NotificationIdsProvider {
    override fun invoke(): Set<Int> =
        notificationPrefs.getReceivedNotifications()
}
